package app.proxy.cache

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.online.OnlineConfig
import app.framework.AppComponentHolder
import app.gold.sync.UpdateScheduler
import app.proxy.work.schedule.WorkScheduler
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.online.OnlineTimeWork
import app.lib.common.base.util.log.AppLog
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's proxy core: its ids and keys (settings the application fills in), its start state and the
 * count of started activities.
 */
object AppProxy {
    /** The app's ids and keys, used to sign config requests. */
    class Config {
        @JvmField var appId: String = ""
        @JvmField var projectId: String = ""
        @JvmField var channel: String = ""
        @JvmField var appKey: String = ""
        @JvmField var appSecret: String = ""
        @JvmField var sdkVersion: String = ""
        @JvmField var deviceId: String = ""
        @JvmField var oaid: String = ""
        @JvmField var lsn: String = ""

        /** Fetches the online config again; the result shows in [appCfg]. */
        fun refresh() {
            appCfg.isSuccess = false
            appCfg.isFailure = false
            OnlineConfig.update(true)
        }
    }

    /** The state of the last config request. */
    class ConfigState {
        @Volatile @JvmField var isSuccess: Boolean = false
        @Volatile @JvmField var isFailure: Boolean = false
    }

    /** Counts the activities that are started. */
    class LifecycleCounter : Application.ActivityLifecycleCallbacks {
        @JvmField
        val startedActivityCount = AtomicInteger(0)

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            startedActivityCount.incrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            if (startedActivityCount.get() > 0) {
                startedActivityCount.decrementAndGet()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @JvmField
    val config = Config()

    @JvmField
    val appCfg = ConfigState()

    @JvmField
    val lifecycleCallbacks = LifecycleCounter()

    @Volatile
    @JvmStatic
    var initialized: Boolean = false

    /** Set when a config is kept from an earlier run. */
    @Volatile
    @JvmStatic
    var cachedFlag: Boolean = false

    /** Hands out the current activity once the SDK side is set up. */
    @JvmStatic
    var activityProvider: Callable<Activity?>? = null

    @JvmField
    val schedulerTask: AppLog.DebugLogger = AppLog.getLogger("AppProxy")

    /** A number worked out from the device id. */
    @JvmField
    val deviceLongValue: Lazy<Long> = lazy { getDeviceId().hashCode().toLong() and 0x7fffffffL }

    private val ready = MutableLiveData(false)

    @get:JvmName("channelName")
    val channel: String
        get() = config.channel

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Starts the proxy once: marks it initialized, books the first run of its workers (with the delays their own
     * re-booking uses), and marks it ready. `AliveStWork` is not booked: its delays stand in a hidden table (empty), and
     * its run stops there.
     */
    fun checkAndStart() {
        if (!initialized) {
            initialized = true
            val context = AppComponentHolder.baseAppComponent.context()
            UpdateScheduler.enqueueUpdate(WorkScheduler.getSecondsDelta(60).toLong())
            OnlineTimeWork.schedule(context, 30)
            ATOnlineUpdateWork.enqueue(context, 60)
            WorkScheduler.scheduleSdkConfigDog(15)
            // the daily alive count runs at 01:00:01 of the next day
            val next = Calendar.getInstance().apply {
                add(Calendar.DATE, 1)
                set(Calendar.HOUR_OF_DAY, 1)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 1)
            }
            WorkScheduler.scheduleAppAlive((next.timeInMillis - System.currentTimeMillis()) / 1000)
        }
        ready.postValue(true)
    }

    fun isReadyToStart(): Boolean = ready.value == true

    fun readyLiveData(): LiveData<Boolean> = ready

    fun isDebug(): Boolean = EnvironmentCheck.debuggable

    fun isCachedFlagSet(): Boolean = cachedFlag

    fun getAppId(): String = config.appId

    fun getProjectId(): String = config.projectId

    fun getChannel(): String = config.channel

    fun getDeviceId(): String = config.deviceId

    fun getOaid(): String = config.oaid

    fun getLsn(): String = config.lsn
}
