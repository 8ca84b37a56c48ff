/*
 * Turns an ARouter path into an Observable that emits the fragment the route yields. Each
 * subscription gets its own disposable, which is handed to the observer first. The route is then
 * resolved synchronously on the subscribing thread, which emits one fragment and completes, or
 * emits an error.
 */
package app.feed.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import common.text.codec.StringDecoder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class RouterFragmentObservable(
    val routerPath: String
) : Observable<Fragment>() {

    public override fun subscribeActual(observer: Observer<in Fragment>) {
        val disposable = RouterFragmentDisposable(observer)
        observer.onSubscribe(disposable)
        disposable.run()
    }

    inner class RouterFragmentDisposable(
        val downstream: Observer<in Fragment>
    ) : MainThreadDisposable(), Runnable {

        override fun run() {
            // an empty or unknown path makes ARouter throw; that ends in onError like a missing page
            val target = try {
                ARouter.getInstance()
                    .build(routerPath).navigation()
            } catch (e: RuntimeException) {
                null
            }
            // A target that is not a Fragment is handled exactly like a failed lookup.
            val fragment: Fragment? = target as? Fragment
            if (fragment == null) {
                // Checking isDisposed means an observer that disposed inside onSubscribe receives
                // no events.
                if (!isDisposed) {
                    downstream.onError(
                        NullPointerException(
                            StringDecoder.decode(
                                byteArrayOf(),
                                99
                            ) + routerPath + ')'
                        )
                    )
                }
            } else {
                if (!isDisposed) {
                    downstream.onNext(fragment)
                    downstream.onComplete()
                }
            }
        }

        /**
         * Nothing to release: all the work finishes inside run before subscribeActual returns.
         */
        override fun onDispose() {
        }
    }
}
