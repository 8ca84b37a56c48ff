package app.ad.sdk.click

import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.transition.model.PageInfo
import kotlin.coroutines.Continuation

class ResumeWithConsumer<T>(
    val continuation: Continuation<TaggedValue<List<PageInfo>>>
) : ValueConsumer {
    override fun accept(t: Any?) {
        continuation.resumeWith(Result.success((t as TaggedValue<List<PageInfo>>)))
    }
}
