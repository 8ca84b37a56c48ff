package my.app.core

import android.app.Application
import android.content.Context
import app.base2.AppLifeCallbacks
import app.base2.DelayedInitCoroutine
import app.config.async.DelegatingService
import app.config.async.ServiceConfig
import app.config.async.Version
import app.init.AppInitCallback
import app.init2.AppCallback
import app.framework.AppComponentHolder
import app.image.glide.GlideImageLoader
import app.image.loader.ImageLoaderProxy
import app.proxy.cache.AppProxy
import app.receiver2.HandlerProvider
import app.receiver2.ResultHandler
import app.scenes2.ExternalLinkRouter
import app.screen.lifecycle.ActivityTracker
import app.startup.AppStartupCallback
import app.stats.StatsInitCallback
import app.storage.util.AppHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * The app's Application: drives the [app.base2.BaseApplication] delegate, initialises ARouter, registers the
 * activity trackers, sets the image loader and runs the start-up callbacks, highest priority first.
 */
open class BaseApplication : Application(), HandlerProvider {

    private val delegate = Delegate(this)

    private val lifeCallbacks = AppLifeCallbacks()

    private val callbacks: List<IAppCallback> = listOf(
        AppCallback(),
        AppInitCallback(),
        app.init4.AppInitializer(),
        app.startup3.AppInitializer(),
        AppStartupCallback(),
        StatsInitCallback()
    ).filter { it.isEnabled() }.sortedByDescending { it.getPriority() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppComponentHolder.init(this)
        AppHolder.application = this
        delegate.attachBaseContext(base)
        callbacks.forEach { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        delegate.initialize()
        delegate.restoreSession()
        ARouter.init(this)
        AppProxy.init(this)
        registerActivityLifecycleCallbacks(lifeCallbacks)
        registerActivityLifecycleCallbacks(ActivityTracker.instance.ActivityCallbacks())
        ImageLoaderProxy.instance.delegate = GlideImageLoader()
        callbacks.forEach { callback ->
            if (callback.isAsync()) {
                GlobalScope.launch(Dispatchers.Default) { callback.onCreate(this@BaseApplication) }
            } else {
                callback.onCreate(this)
            }
        }
        GlobalScope.launch(Dispatchers.Main) { DelayedInitCoroutine(delegate, lifeCallbacks).run() }
    }

    override fun onTerminate() {
        callbacks.forEach { it.onTerminate(this) }
        delegate.onTerminate()
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    override fun getHandler(): ResultHandler = delegate.getHandler()

    private class Delegate(application: Application) : app.base2.BaseApplication(application) {
        override fun createSettings() = ServiceConfig(
            version = Version(1, 0),
            serviceClass = Callable<Class<*>> { DelegatingService::class.java }
        )

        override fun getHandler(): ResultHandler = ExternalLinkRouter()
    }
}
