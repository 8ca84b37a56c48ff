package app.base.framework.core.di.agent

import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/** The WeChat helper of one screen: the thread switch of its requests. */
class WxAgent(private val owner: LifecycleOwner) {

    /** Runs a request off the main thread and hands its answer back on it. */
    fun <T : Any> transformer(): SingleTransformer<T, T> = SingleTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
