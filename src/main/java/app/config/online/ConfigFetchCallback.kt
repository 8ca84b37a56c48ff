/*
 * Receives a fetched config result and either stores it while reporting the launch in the
 * background, or records the attempt time and starts failure handling.
 */
package app.config.online

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ConfigFetchCallback(
    private val responseRef: Ref.ObjectRef<Job?>
) : (OnlineConfigData?) -> Unit {
    /** The job the response is handled in. */
    val disposeRef: Ref.ObjectRef<Job?>
        get() = responseRef

    override fun invoke(response: OnlineConfigData?) {
        if (response != null && response.hasAnyConfig()) {
            GlobalScope.launch { reportLaunched() }
            OnlineConfig.storeConfig(response)
        } else {
            // The time is set even when the fetch returns nothing usable, so lastUpdateTime moves
            // forward after an empty or failed fetch as well.
            OnlineConfig.lastUpdateTime.set(System.currentTimeMillis())
            GlobalScope.launch { updateWhenFailure(responseRef) }
        }
    }
}
