package app.cache.disk

import ad.sdk.config.AppIdWrapper
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Builds the screen settings of one channel page from the tab's [params]. */
class PageEmitter<T : ScreenConfig>(val params: HostParams) : ObservableOnSubscribe<ScreenConfig> {
    override fun subscribe(emitter: ObservableEmitter<ScreenConfig>) {
        val config = ScreenConfig(params.getActivity(), ItemClickHandler(params))
        config.title = params.name
        config.enabled = params.enabled && params.config.isUseNewsAd()
        config.pageCache = if (params.config.isPrimarySdkType()) AppIdWrapper(params.config) else null
        if (!emitter.isDisposed) {
            emitter.onNext(config)
            emitter.onComplete()
        }
    }
}
