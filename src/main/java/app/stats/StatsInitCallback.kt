/*
 * Registers four string overrides in the shared StringOverrides instance when the application is
 * created. Each key and value comes from a decoder call, and the overrides are added in one
 * chained call. The callback reports priority 0, runs synchronously, and leaves its other
 * lifecycle hooks empty.
 */
package app.stats

import android.app.Application
import android.content.Context
import app.i18n.override.StringOverrides
import com.dn.vi.app.base.app.callback.IAppCallback
import com.guard.text.core.impl.StringDecoder
import shield.text.TextDecoder

class StatsInitCallback : IAppCallback {

    /**
     * Returns 0, where AppInitCallback returns 10.
     */
    override fun getPriority(): Int = 0

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        // Each putOverride call is made on the result of the previous one, so all four pairs are
        // added in the order written.
        StringOverrides.instance
            .putOverride(StringDecoder.decode(byteArrayOf(), 101), TextDecoder.decode(byteArrayOf(), 231))
            .putOverride(TextDecoder.decode(byteArrayOf(), 186), TextDecoder.decode(byteArrayOf(), 88))
            .putOverride(StringDecoder.decode(byteArrayOf(), 245), TextDecoder.decode(byteArrayOf(), 11))
            .putOverride(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 118))
    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
