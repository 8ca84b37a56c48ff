package app.config.online

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref

/**
 * 拉取在线配置，并把订阅保存到 OnlineConfig.refreshJob
 */
suspend fun fetchConfigCoroutine(appUrl: Ref.ObjectRef<String>) {
    val url = appUrl.element
    val appConfigHolder = Ref.ObjectRef<AppConfigResponse?>().apply { element = null }
    OnlineConfig.refreshJob = OnlineConfig.apiService.value.fetchAppConfig(url)
        .oooOoO0o(ResultConsumer.instance)
        .oOOO00Oo(ResponseBodyMapper(appConfigHolder))
        .doOnNext(CacheClearTask.instance)
        .oOO0Oo00(AndroidSchedulers.mainThread())
        .oO0Ooo(ResponseTransformer.instance)
        .subscribeBy(onError = ErrorMapper.instance, onNext = ConfigFetchCallback(appConfigHolder))
}
