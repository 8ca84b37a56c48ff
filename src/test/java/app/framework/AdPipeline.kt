package app.framework

import android.os.Looper
import ads.splash.SplashAdController
import adsdk.platform.core.config.holder.ConfigHolder
import app.core.ads.splash.config.store.ConfigStore
import app.functional.TaggedValue
import app.sdk.vimedia.kinetic.setup.KineticSetup
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app's ad pipeline as its start-up gate would (the gate is a hidden call, so `AdInitializer`'s own init()
 * runs) over the ad SDK stand-in. The SDK's position config holds [slots] (ad key to ad type); the SDK reports its
 * config as at start, and the app turns it into its ad-source list. With no slots the SDK has no positions, as here.
 */
fun startAdPipeline(vararg slots: Pair<String, String>) {
    AdInitializer().init()
    if (slots.isEmpty()) return
    ConfigHolder.get().adConfig = ADConfig().apply { positions = slots.map { ADConfig.Position(it.first, it.second, "${it.first}_position") } }
    KineticSetup.init(RuntimeEnvironment.getApplication())
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (ConfigStore.getInstance().sourceList?.find(slots[0].first, 0) != null) return
        Thread.sleep(20)
    }
    throw AssertionError("the ad-source list was not made")
}

/** Takes the pipeline and its config away again (they are kept in singletons across the tests of a class). */
fun stopAdPipeline() {
    SplashAdController.instance.value = null
    ConfigHolder.get().adConfig = ADConfig()
    ConfigStore.getInstance().config.set(TaggedValue(0))
}
