package app.config.online

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ConfigFetchCallback(
    private val responseRef: Ref.ObjectRef<Job?>
) : (ConfigResult?) -> Unit {
    override fun invoke(response: ConfigResult?) {
        if (response != null && response.isSuccess) {
            GlobalScope.launch { reportLaunched() }
            OnlineConfig.storeConfig(response)
        } else {
            OnlineConfig.prefs.lastUpdateTime = System.currentTimeMillis()
            GlobalScope.launch { updateWhenFailure(responseRef) }
        }
    }
}
