/*
 * Requests the remote app config from the URL held in appUrl and keeps the subscription in
 * OnlineConfig.refreshJob. One Job holder is shared between the response mapper and the success
 * callback.
 */
package app.config.online

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * 拉取在线配置，并把订阅保存到 OnlineConfig.refreshJob
 */
suspend fun fetchConfigCoroutine(appUrl: Ref.ObjectRef<String>) {
    val url = appUrl.element
    // This one holder object goes to both ResponseBodyMapper and ConfigFetchCallback, so both read
    // and write the same element.
    val appConfigHolder = Ref.ObjectRef<Job?>().apply { element = null }
    // After observeOn, results arrive on the Android main thread. doFinally runs CacheClearTask on
    // completion, error or disposal.
    OnlineConfig.refreshJob = OnlineConfig.apiService.fetchAppConfig(url)
        .doOnSubscribe(ResultConsumer)
        .map(ResponseBodyMapper(appConfigHolder))
        .doFinally(CacheClearTask)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(ResponseTransformer)
        .subscribeBy(onError = ErrorMapper, onNext = ConfigFetchCallback(appConfigHolder))
}
