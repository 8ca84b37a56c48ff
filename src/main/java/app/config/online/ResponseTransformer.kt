package app.config.online

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * The last step of the config request: hands the parsed config on as it is.
 */
internal object ResponseTransformer : ObservableTransformer<OnlineConfigData, OnlineConfigData> {
    override fun apply(upstream: Observable<OnlineConfigData>): ObservableSource<OnlineConfigData> = upstream
}
