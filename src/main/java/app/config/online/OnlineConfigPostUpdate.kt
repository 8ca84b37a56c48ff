/*
 * Replaces the stored online config with OnlineConfig.EMPTY_CONFIG when run.
 */
package app.config.online

class OnlineConfigPostUpdate {
    fun run(){
        OnlineConfig.storeConfig(OnlineConfig.EMPTY_CONFIG)
    }
}
