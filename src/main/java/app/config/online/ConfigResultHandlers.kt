package app.config.online

import app.proxy.cache.AppProxy
import common.util.json.JsonConverter
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/** Keeps a good response so that a later start within the cache time uses it. */
internal suspend fun onlineConfigFetcher(response: ApiResponse<OnlineConfigData>) {
    val data = response.data ?: return
    app.state.AppState.getInstance().saveConfig(OnlineConfig.cacheKey, JsonConverter.toJson(data))
}

/** Marks the config request as done with a config. */
internal suspend fun reportLaunched() {
    AppProxy.appCfg.isSuccess = true
}

/** Marks the config request as failed once the response job (if any) has finished. */
internal suspend fun updateWhenFailure(responseRef: Ref.ObjectRef<Job?>) {
    responseRef.element?.join()
    AppProxy.appCfg.isFailure = true
}
