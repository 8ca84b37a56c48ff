/*
 * Bridges callback code to coroutines by resuming the held continuation with the value it
 * receives.
 */
package app.ad.sdk.click

import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.transition.model.PageInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeWithConsumer2<T>(
    private val continuation: Continuation<TaggedValue<List<PageInfo>>>
) : ValueConsumer<TaggedValue<List<PageInfo>>> {
    /**
     * A continuation may be resumed only once, so accept must run at most once.
     */
    override fun accept(value: TaggedValue<List<PageInfo>>) {
        continuation.resume(value)
    }
}
