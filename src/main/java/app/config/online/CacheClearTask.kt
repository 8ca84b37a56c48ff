/*
 * Clears OnlineConfig.refreshJob whenever this Rx Action is run.
 */
package app.config.online

import io.reactivex.rxjava3.functions.Action

object CacheClearTask : Action {
    override fun run() {
        OnlineConfig.refreshJob = null
    }
}
