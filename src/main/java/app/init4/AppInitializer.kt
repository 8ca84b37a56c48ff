/*
 * Sets up app-wide hooks when the application is created. A crash logger is chained in front of
 * the existing default uncaught-exception handler. One activity-lifecycle dispatcher is registered
 * with the application, and two foreground trackers are attached to it. A condition is then
 * registered with the config store, and it combines three Throttle checks into one result. The
 * remaining lifecycle hooks do nothing, and the callback reports priority 0 and synchronous
 * execution to its host.
 */
package app.init4

import android.app.Application
import android.content.Context
import app.splash2.ActivityCallbackDispatcher
import app.support.CrashLogger
import app.background.monitor.ForegroundTracker
import app.core.util.config.store.ConfigStore
import app.functional.ValueMapper
import app.proxy.cache.Throttle
import app.base2.AppForegroundTracker as AppState
import com.dn.vi.app.base.app.callback.IAppCallback
import support.text.StringDecoder

/**
 * 初始化回调
 */
class AppInitializer : IAppCallback {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 29)
        }
    }

    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application) {
        // 全局未捕获异常处理只安装一次
        if (!CrashLogger.enabled) {
            CrashLogger.enabled = true
            // The previous handler is saved before it is replaced, so CrashLogger can still reach
            // it. The enabled flag stops a second call from saving CrashLogger's own handler over
            // it.
            CrashLogger.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashLogger.ExceptionHandler)
        }
        application.registerActivityLifecycleCallbacks(ActivityCallbackDispatcher.getInstance())
        // Both trackers get activity events only through the dispatcher registered on the previous
        // line, not directly from the application.
        ActivityCallbackDispatcher.getInstance().registerCallback(ForegroundTracker.trackerHolder.value)
        ActivityCallbackDispatcher.getInstance().registerCallback(AppState.getInstance())

        ConfigStore.getInstance().register(InitCondition(application))

    }

    private class InitCondition<T, R>(var application: Application) : ValueMapper<T, R> {
        override fun apply(t: T): R {
            val checkFeatureEnabled = Throttle.isFeatureEnabled()
            // Because || short-circuits, isPermissionGranted is not called when the feature check
            // is already true.
            val checkPermissionGranted =
                (checkFeatureEnabled || Throttle.isPermissionGranted(application));
            val checkLocaleSupported = Throttle.isLocaleSupported()
            // The click event is reported whenever the locale check passes, whatever the other two
            // checks returned.
            if (checkLocaleSupported) {
                Throttle.reportClickEvent(1)
            }
            // The result is true if any check passes. For example, feature false, permission false
            // and locale true gives true and one click report.
            return (checkPermissionGranted || checkFeatureEnabled || checkLocaleSupported) as R
        }

    }


    override fun attachBaseContext(application: Application, activity: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun isAsync(): Boolean {
        return false
    }


}
