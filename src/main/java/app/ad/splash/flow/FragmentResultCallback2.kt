/*
 * Connects a fragment callback to a suspended coroutine by resuming it with the boolean and
 * ignoring the fragment. A continuation may be resumed only once, so consume must not be called
 * twice.
 */
package app.ad.splash.flow

import androidx.fragment.app.Fragment
import app.functional.PairConsumer
import kotlin.coroutines.Continuation

class FragmentResultCallback2<T, O>(
    val continuation: Continuation<Boolean>
) : PairConsumer<Fragment, Boolean> {
    override fun consume(fragment: Fragment, shouldWait: Boolean) {
        continuation.resumeWith(Result.success(shouldWait))
    }
}
