/*
 * Turns loading a Lottie composition from the app's assets into an RxJava Observable that emits
 * one composition and completes, or fails. Each subscription makes its own emitter, hands it to
 * the observer as the Disposable, then starts the load, so the observer can cancel before any
 * result arrives. The emitter puts a result listener and a failure listener on the Lottie task and
 * removes both when disposed, and isDisposed gates every call to the observer.
 */
package app.lottie.model

import app.framework.AppComponentHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class LottieAnimObservable(
    private val anim: LottieAnim
) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        LottieAnimEmitter(observer).also {
            // Rx requires onSubscribe before any other signal, so this must come before run().
            observer.onSubscribe(it)
        }.run()
    }

    inner class LottieAnimEmitter(private val observer: Observer<in LottieComposition>) :
        io.reactivex.rxjava3.android.MainThreadDisposable(), Runnable {

        private var task: LottieTask<LottieComposition>? = null

        private val failureListener = LottieListener<Throwable> { e ->
            // disposed first: the task can report a failure again to a listener added after it failed
            if (!isDisposed) {
                dispose()
                observer.onError(e)
            }
        }

        // Forwards the loaded result to the observer, or an error when nothing was loaded
        private val listener = object : LottieListener<LottieComposition> {
            override fun onResult(composition: LottieComposition?) {
                if (composition == null) {
                    if (!isDisposed) {
                        observer.onError(NullPointerException("load null anim"))
                    }
                } else {
                    if (!isDisposed) {
                        observer.onNext(composition)
                        observer.onComplete()
                    }
                    // This only detaches the listeners and does not mark the disposable as
                    // disposed.
                    this@LottieAnimEmitter.onDispose()
                }
            }
        }

        /**
         * MainThreadDisposable calls this once when disposed, and runs it on the main thread.
         */
        override fun onDispose() {
            task?.removeListener(listener)
            task?.removeFailureListener(failureListener)
        }

        override fun run() {
            // The animation's name is used as the asset path. The task is kept so onDispose can
            // detach the listeners from it.
            task = LottieCompositionFactory.fromAsset(AppComponentHolder.baseAppComponent.context(), anim.name)
            task?.addListener(listener)?.addFailureListener(failureListener)
        }
    }
}
