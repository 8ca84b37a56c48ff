/*
 * Stores the given OnlineConfigData as the current online config when run.
 */
package app.config.online

class OnlineConfigUpdateLambda(private val config: OnlineConfigData) {
    fun run(){
        OnlineConfig.storeConfig(config)
    }
}
