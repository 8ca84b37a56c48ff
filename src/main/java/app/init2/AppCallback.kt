/*
 * Hooks into the application lifecycle through IAppCallback, reports itself as synchronous and
 * returns the highest Int priority. attachBaseContext injects the feature-flag config and the
 * PermissionFragment host before passing control to AppLauncher. onCreate starts the launcher and
 * then installs the log printer. The terminate, low-memory and trim hooks do nothing.
 */
package app.init2

import android.app.Application
import android.content.Context
import app.inject.impl.AppConfigImpl as ProxyConfig
import app.launch3.AppLauncher
import log.LogPrinter
import logging.Logger
import com.dn.vi.app.base.app.callback.IAppCallback
import app.inject.AppHolder
import app.news.data.impl.HotWidgetPinner
import permission.PermissionFragment

class AppCallback : IAppCallback {

    override fun isAsync(): Boolean {
        return false
    }

    override fun onCreate(application: Application) {
        AppLauncher.instance.start(application)
        // Any Logger output produced inside start() goes to whichever printer was installed before
        // this line.
        Logger.instance().loggerPrinter = LogPrinter()
    }

    override fun onTerminate(application: Application) {

    }

    override fun onLowMemory(application: Application) {

    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun attachBaseContext(application: Application, instance: Context) {
        // 注入AppHolder
        AppHolder.holderProvider.value.featureFlags = ProxyConfig()
        // PermissionFragment's host (the lock screen's page, the widget pin request) is the hot-news widget's pinner
        PermissionFragment.instance.value = HotWidgetPinner()
        // The two injections above come first, so they are already set when the launcher's
        // attachBaseContext runs.
        AppLauncher.instance.attachBaseContext(application, instance)
    }

    override fun onTrimMemory(application: Application, type: Int) {

    }

    companion object {
        init {
            // Decoded value is not used
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 95)
        }
    }
}
