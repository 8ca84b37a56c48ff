/*
 * Sets up a runtime monitor at application startup through the IAppCallback hooks.
 * attachBaseContext builds a MonitorConfig from ServiceLocator settings, then on a background
 * coroutine initializes Monitor.Holder.instance, decides whether to start it, marks ReportState as
 * started and runs a ReportService taken from ServiceRegistry. onCreate returns early for
 * processes that ProcessUtils says to skip; otherwise, when AgentConfig.enabled, it registers
 * LifecycleTracker, adds an OnlineConfig listener and posts a delayed ContainerItem. It also
 * stores a first-run timestamp once. Both hooks use Monitor.Holder.instance, and onCreate does not
 * wait for the background initialization to finish.
 */
package app.startup3

import android.app.Application
import android.content.Context
import apm.agent.android.config.AgentConfig
import apm.agent.android.lifecycle.LifecycleTracker
import apm.agent.android.task.ContainerItem
import apm.agent.android.task.OnlineConfig
import com.dn.vi.app.base.app.callback.IAppCallback
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.common.android.lib.data.store.AppState
import sdk.common.android.lib.data.store.KvStore
import app.lib.common.base.util.log.AppLog as Logs
import sdk.common.android.lib.util.process.ProcessUtils
import sdk.core.app.env.AppEnv
import sdk.core.app.env.DebugLog
import app.proxy.cache.EnvironmentCheck
import sdk.core.app.service.ServiceRegistry
import app.config.async.ServiceConfig
import app.config.async.ServiceLocator
import sdk.device.info.provider.impl.AppContextProvider
import sdk.monitor.runtime.core.Monitor
import sdk.monitor.runtime.core.MonitorConfig
import sdk.report.kit.ReportCallbacks
import sdk.report.kit.api.ReportService
import sdk.report.kit.log.ReportLog
import sdk.report.kit.state.ReportCallback
import sdk.report.kit.state.ReportState
import sdk.text.codec.internal.strings.StringDecoder
import strings.codec.TextDecoder

/**
 * 应用初始化器
 *
 * 在 attachBaseContext 时构建监控配置并在后台协程中初始化监控，
 * 在 onCreate 时注册生命周期监听并记录首次运行时间。
 */
class AppInitializer : IAppCallback {

    companion object {
        const val DEFAULT_STATE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 33)
        }
    }

    /**
     * 懒加载日志实例
     */
    private val logger by lazy {
        Logs.create(StringDecoder.decode(byteArrayOf(), 100))
    }

    /**
     * 应用附加到基础上下文时调用
     *
     * @param app 应用实例
     * @param context 基础上下文
     */
    override fun attachBaseContext(app: Application, context: Context) {
        StringDecoder.decode(byteArrayOf(), 68)
        val locator = ServiceLocator.service
        val serviceConfig: ServiceConfig? = locator.config

        // 构建监控配置
        val options = MonitorConfig(MonitorConfig.Builder().apply {
            deviceId = EnvironmentCheck.deviceKeyStore.get()
            enabled = true
            // When no service config is available, persistent and background both fall back to
            // false.
            persistent = serviceConfig?.persistent ?: false
            verbose = true
            timeoutMs = 3000L
            background = serviceConfig?.background ?: false
            contextProvider = AppContextProvider(app)
            debug = true
        })

        // 优先使用配置中提供的 tag，取不到时使用默认 tag
        val tag = locator.config?.nameProvider?.call() ?: locator.tag

        // This block runs on Dispatchers.IO under GlobalScope, so attachBaseContext returns before
        // the monitor is ready, and nothing cancels the coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            TextDecoder.decode(byteArrayOf(), 95)
            Monitor.Holder.instance.init(app, options, ReportCallback(), tag)
            // On a channel match, the monitor starts only if the stored long is above 1000. For
            // example, 1500 starts it, while 1000 or a missing key (default 0) does not. Any other
            // channel starts it unconditionally.
            if (StringDecoder.decode(byteArrayOf(), 169) == AppEnv.current.channel()) {
                logger.log(StringDecoder.decode(byteArrayOf(), 62))
                if (KvStore.getLong(StringDecoder.decode(byteArrayOf(), 112), 0L) > 1000L) {
                    Monitor.Holder.instance.start()
                    logger.log(TextDecoder.decode(byteArrayOf(), 66))
                }
            } else {
                logger.log(TextDecoder.decode(byteArrayOf(), 31))
                Monitor.Holder.instance.start()
            }
            // compareAndSet only changes false to true, so a repeated run leaves the flag set and
            // reports no error.
            ReportState.started.compareAndSet(false, true)
            // A failed lookup, a result that is not a ReportService (cast failure) or an exception
            // from execute is caught here and logged with the exception message, or an empty
            // string when there is none.
            try {
                (ServiceRegistry.instance.get(StringDecoder.decode(byteArrayOf(), 34)) as ReportService).execute()
            } catch (e: Exception) {
                val prefix = StringDecoder.decode(byteArrayOf(), 143)
                val message = e.message ?: ""
                ReportLog.error(prefix, message)
            }
        }
    }

    /**
     * 应用创建时调用
     *
     * @param app 应用实例
     */
    override fun onCreate(app: Application) {
        // 不需要处理的进程直接跳过
        if (ProcessUtils.shouldSkip(ProcessUtils.current())) {
            return
        }

        val monitor = Monitor.Holder.instance
        if (AgentConfig.enabled) {
            // 生命周期回调只注册一次
            val tracker = LifecycleTracker.Holder.instance
            // getAndSet returns the previous value, so only the first call registers the activity
            // and component callbacks; an OnlineConfig listener is still added on every enabled
            // call.
            if (!tracker.registered.getAndSet(true)) {
                app.registerActivityLifecycleCallbacks(tracker)
                app.registerComponentCallbacks(tracker)
            }
            tracker.listeners.add(OnlineConfig(monitor))
        }
        if (AgentConfig.enabled) {
            // ContainerItem runs on the monitor's handler one second later.
            monitor.handler.postDelayed(ContainerItem(monitor), 1000L)
        }

        // 尚未记录时间时写入当前时间
        AppState.DownloadIdStore.store().getLong(storageKey(), 0L).subscribeBy(onSuccess = {
            if (it <= 0L) {
                // Runs when the stored value is zero or negative, which includes a missing key
                // through the 0 default, so later launches keep the first recorded time.
                DebugLog.log(StringDecoder.decode(byteArrayOf(), 245))
                AppState.DownloadIdStore.store().putLong(storageKey(), System.currentTimeMillis())
                    .subscribeBy(onSuccess = ReportCallbacks.onSaved)
            }
        })
    }

    /**
     * 获取记录时间所用的存储键
     */
    fun storageKey(): String {
        // The same key is both read and written in onCreate.
        return AppState.buildKey(
            StringDecoder.decode(byteArrayOf(), 225),
            TextDecoder.decode(byteArrayOf(), 200),
            StringDecoder.decode(byteArrayOf(), 215)
        )
    }

    override fun getPriority(): Int {
        // Fixed priority reported to the callback framework.
        return 100
    }

    /**
     * Memory trimming, termination and low memory are not handled.
     */
    override fun onTrimMemory(app: Application, level: Int) {
    }

    override fun onTerminate(app: Application) {
    }

    override fun onLowMemory(app: Application) {
    }

    override fun isEnabled(): Boolean {
        // Always reports enabled; it does not check AgentConfig.
        return true
    }
}
