/*
 * Casts each accepted value to Boolean and resumes the continuation with it; a non-Boolean value
 * throws before resuming.
 */
package app.splash.ui

import app.functional.ValueConsumer
import kotlin.coroutines.Continuation

/**
 * 收到结果后恢复协程
 */
internal class ResumeConsumer<T>(private val continuation: Continuation<Boolean>) : ValueConsumer<Any> {
    override fun accept(value: Any) {
        val result = value as Boolean
        continuation.resumeWith(Result.success(result))
    }
}
