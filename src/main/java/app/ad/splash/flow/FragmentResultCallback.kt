/*
 * Bridges a two-argument callback to a suspended coroutine, resuming it with the second argument
 * as the result.
 */
package app.ad.splash.flow

import app.functional.PairConsumer
import kotlin.coroutines.Continuation

class FragmentResultCallback<T, O>(
    private val continuation: Continuation<Boolean>
) : PairConsumer<T, O> {
    override fun consume(fragment: T, success: O) {
        continuation.resumeWith(
            Result.success(
                success as Boolean
            )
        )
    }
}
