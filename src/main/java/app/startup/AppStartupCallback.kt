/*
 * When the application is created, registers one string override with StringOverrides, using a key
 * and a value that both come from StringDecoder, and every other lifecycle hook does nothing.
 */
package app.startup

import android.app.Application
import android.content.Context
import app.i18n.override.StringOverrides
import app.util.StringDecoder
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * 自定义的应用启动回调实现类。
 */
class AppStartupCallback : IAppCallback {

    override fun onCreate(application: Application) {
        StringOverrides.instance.putOverride(
            StringDecoder.decode(byteArrayOf(), 174),
            StringDecoder.decode(byteArrayOf(), 148)
        )
    }

    /**
     * 定义回调的执行优先级。
     */
    override fun getPriority(): Int {
        // The priority is fixed at 0, and the caller of IAppCallback decides how that orders this
        // callback among others.
        return 0
    }

    /**
     * isEnabled always returns false, and whether onCreate still runs is decided by the code that
     * calls IAppCallback.
     */
    override fun isEnabled(): Boolean = false

    override fun attachBaseContext(application: Application, context: Context) {}
    override fun onTrimMemory(application: Application, level: Int) {}
    override fun onLowMemory(application: Application) {}
    override fun onTerminate(application: Application) {}
}
