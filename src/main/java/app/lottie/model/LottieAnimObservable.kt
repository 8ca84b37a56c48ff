package app.lottie.model

import app.framework.AppComponentHolder
import o0O000O.o00Oo.o00Oo.oOoOoOo.Oo00oOo_2
import o0O000O.o00Oo.o00Oo.oOoOoOo.oo000Oo_2
import o0o00.o0o00.o00Oo.o0O0Oo0o_2
import o0o00.o0o00.o00Oo.o0o00_2
import o0o00.o0o00.o00Oo.oooOoO0o

class LottieAnimObservable(
    private val anim: LottieAnim
) : Oo00oOo_2<o0o00_2>() {

    override fun oooooOo(observer: oo000Oo_2<in o0o00_2>) {
        // The observer gets the emitter before run() starts loading, so a disposal inside
        // onSubscribe is already visible to the isDisposed checks.
        LottieAnimEmitter(observer).also {
            observer.onSubscribe(it)
        }.run()
    }

    inner class LottieAnimEmitter(private val observer: oo000Oo_2<in o0o00_2>) :
        o0O000O.o00Oo.o00Oo.o00Oo.oOoOoOo(), Runnable {

        // Forwards the loaded result to the observer, or an error when nothing was loaded
        private val listener = object : o0O0Oo0o_2<o0o00_2> {
            override fun o00Oo(o: o0o00_2?) {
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
                    this@LottieAnimEmitter.o00Oo()
                }
            }
        }

        override fun o00Oo() {
        }

        override fun run() {
            // run() is called directly from subscribe, so this load starts on the subscribing
            // thread.
            oooOoO0o.oOoOoOo(AppComponentHolder.baseAppComponent.context(), anim.name)
                .o0Ooo000(listener)
        }
    }
}
