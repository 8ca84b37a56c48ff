package app.module.registry

import app.cache.clean.BatteryPopup
import app.cache.clean.CacheCleanItem
import app.cache.clean.CacheCleaner
import app.cache.clean.HighlightTipProvider
import app.cache.clean.NewsPopTab
import app.cache.clean.NewsPopupProvider
import app.cache.clean.NfAdTmplMediaPBinding
import app.cache.clean.PopupPromotion
import app.cache.clean.PowerInNewsPopup
import app.cache.clean.TabProvider
import app.cache.clean.UninstallPopupTask
import app.cache.clean.WifiDisconnectNewsPopup
import java.util.concurrent.ConcurrentHashMap

/** The popup scenes by their id: the popup flow picks its scene here and the popup page looks it up. */
class ServiceRegistry private constructor() {

    val handlers: MutableMap<Int, ScenePresenter> = ConcurrentHashMap()

    fun getHandler(id: Int): ScenePresenter? = handlers[id]

    init {
        // the news part's scenes, each under the place its texts give (TextRecord.position, the popup routes' ids)
        handlers[5] = NfAdTmplMediaPBinding()
        handlers[7] = NewsPopupProvider()
        handlers[11] = CacheCleanItem()
        handlers[13] = PowerInNewsPopup()
        handlers[14] = PopupPromotion()
        handlers[17] = NewsPopTab()
        handlers[19] = CacheCleaner()
        handlers[20] = TabProvider()
        handlers[21] = UninstallPopupTask()
        handlers[23] = BatteryPopup()
        handlers[25] = HighlightTipProvider()
        handlers[26] = WifiDisconnectNewsPopup()
    }

    companion object {
        private val instance = ServiceRegistry()

        @JvmStatic
        fun getInstance(): ServiceRegistry = instance
    }
}
