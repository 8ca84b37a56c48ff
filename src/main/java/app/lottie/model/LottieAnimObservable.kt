package app.lottie.model

import app.framework.AppComponentHolder
import com.airbnb.lottie.LottieComposition as o0o00_2
import com.airbnb.lottie.LottieCompositionFactory as oooOoO0o
import com.airbnb.lottie.LottieListener as o0O0Oo0o_2
import com.airbnb.lottie.LottieTask
import io.reactivex.rxjava3.core.Observable as Oo00oOo_2
import io.reactivex.rxjava3.core.Observer as oo000Oo_2

class LottieAnimObservable(
    private val anim: LottieAnim
) : Oo00oOo_2<o0o00_2>() {

    override fun subscribeActual(observer: oo000Oo_2<in o0o00_2>) {
        // The observer gets the emitter before run() starts loading, so a disposal inside
        // onSubscribe is already visible to the isDisposed checks.
        LottieAnimEmitter(observer).also {
            observer.onSubscribe(it)
        }.run()
    }

    inner class LottieAnimEmitter(private val observer: oo000Oo_2<in o0o00_2>) :
        io.reactivex.rxjava3.android.MainThreadDisposable(), Runnable {

        private var task: LottieTask<o0o00_2>? = null

        private val failureListener = o0O0Oo0o_2<Throwable> { e ->
            // disposed first: the task can report a failure again to a listener added after it failed
            if (!isDisposed) {
                dispose()
                observer.onError(e)
            }
        }

        // Forwards the loaded result to the observer, or an error when nothing was loaded
        private val listener = object : o0O0Oo0o_2<o0o00_2> {
            override fun onResult(o: o0o00_2?) {
                if (o == null) {
                    if (!isDisposed) {
                        observer.onError(NullPointerException("load null anim"))
                    }
                } else {
                    if (!isDisposed) {
                        // onComplete follows straight after onNext, so a subscription emits at
                        // most one item.
                        observer.onNext(o)
                        observer.onComplete()
                    }
                    this@LottieAnimEmitter.onDispose()
                }
            }
        }

        override fun onDispose() {
            task?.removeListener(listener)
            task?.removeFailureListener(failureListener)
        }

        override fun run() {
            // run() is called directly from subscribe, so this load starts on the subscribing
            // thread.
            task = oooOoO0o.fromAsset(AppComponentHolder.baseAppComponent.context(), anim.name)
            task?.addListener(listener)?.addFailureListener(failureListener)
        }
    }
}
