package ads.splash

import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer

/**
 * The default consumer of ad states: logs them.
 */
class AppState private constructor() : ValueConsumer<AdStateResult<AdSlot>> {

    override fun accept(t: AdStateResult<AdSlot>) {
        AdLogger.info("AppState", t.toString())
    }

    companion object {
        @JvmStatic
        val instance: AppState = AppState()
    }
}
