/*
 * Adapts a coroutine Continuation to a ValueConsumer, so a callback that delivers a TaggedValue of
 * PageInfo lists resumes the waiting coroutine successfully.
 */
package app.ad.sdk.click

import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.transition.model.PageInfo
import kotlin.coroutines.Continuation

class ResumeWithConsumer(
    val continuation: Continuation<TaggedValue<List<PageInfo>>>
) : ValueConsumer<TaggedValue<List<PageInfo>>> {
    override fun accept(t: TaggedValue<List<PageInfo>>) {
        continuation.resumeWith(Result.success(t))
    }
}
