/*
 * Tracks the app's activities to detect when it moves between foreground and background, and
 * publishes that state through LifecycleState. After register, the lifecycle callbacks keep a weak
 * map of created activities and a count of started ones. When the count falls to zero, the app is
 * marked as in background. If the setting is enabled and shouldFinishActivities is true, the
 * tracked activities are finished, except AdHost ones and IBase ones that are not IOutApp.
 */
package app.base2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap
import app.config.remote.store.AppSettings
import app.lib.core.base.ad.AdHost
import app.lib.common.base.util.log.AppLog
import app.screen.lifecycle.LifecycleState
import app.text.codec.core.impl.StringCodec
import security.text.StringDecoder

/**
 * A single instance is reached through getInstance, because the constructor is private.
 */
class AppForegroundTracker private constructor() : Application.ActivityLifecycleCallbacks {

    //记录当前有多少个Activity可见，当该值从1变为0时，认为切到后台
    var startedActivityCount = 0
    /**
     * Set when the started count reaches zero and cleared on the next resume, so the background
     * work runs once per trip to the background.
     */
    var inBackground = false
    //记录每个运行的Activity以及他们的onCreate的简单类名
    private val activityNames = WeakHashMap<Activity, String>(16)

    /**
     * The setting is read once, at the first background transition, and later changes to it are
     * not seen.
     */
    private val enabled by lazy { AppSettings.isFinishOnBackgroundEnabled() }
    /**
     * Volatile so that a value written on another thread is seen by the lifecycle callbacks.
     */
    @Volatile
    var shouldFinishActivities: Boolean = true

    /**
     * Unregistering first keeps repeated calls from adding the same callbacks twice.
     */
    fun register(application: Application) {
        // 监听Activity的状态
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun finishActivities(skipAdHost: Boolean) {
        // This is a live key view of a weak map, so activities that have been garbage collected
        // drop out of it.
        val runningActivityList = activityNames.keys
        AppLog.getLogger(StringCodec.decode(byteArrayOf(), 59)).debug(StringDecoder.decode(byteArrayOf(), 247) + runningActivityList.size)
        if (runningActivityList.isEmpty()) {
            return
        }
        // Loops over a copied list, so changes to the map during the loop cannot disturb the
        // iteration. Activities that are IBase but not IOutApp fall into an empty branch and stay
        // open.
        runningActivityList.toList().forEach {
            // onActivityStopped passes true, so AdHost activities survive the automatic finish.
            if (skipAdHost && it is AdHost) {
                AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 67)).debug(StringDecoder.decode(byteArrayOf(), 155) + it)
            } else if (it is IBase && it !is IOutApp) {
            } else {
                AppLog.getLogger(StringCodec.decode(byteArrayOf(), 172)).info(StringDecoder.decode(byteArrayOf(), 20) + it.javaClass.name)
                it.finish()
                // Passing zero for both animations closes the activity without a transition.
                it.overridePendingTransition(0, 0)
            }
        }

        // When enabled, this blocks the calling thread for 500 ms after finishing, and an
        // interrupt just ends the wait early.
        if (AppSettings.shouldWaitAfterFinish()) {
            AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 161)).debug(StringDecoder.decode(byteArrayOf(), 27))
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the keys of this map are read in the shown code. The stored simple name is kept
        // alongside them.
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1) {
            // The first started activity marks the app as foreground.
            LifecycleState.getInstance().foreground.value = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            //从后台切回前台，不做任何处理
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (!inBackground && startedActivityCount == 0) {
            //从前台切到后台
            inBackground = true
            LifecycleState.getInstance().foreground.value = false
            AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 185)).debug(StringDecoder.decode(byteArrayOf(), 254))
            AppLog.getLogger(StringCodec.decode(byteArrayOf(), 202)).debug(StringDecoder.decode(byteArrayOf(), 136) + enabled + StringDecoder.decode(byteArrayOf(), 64) + shouldFinishActivities)
            if (enabled && shouldFinishActivities) {
                finishActivities(true)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops the activity so that later finish passes skip it.
        activityNames.remove(activity)
    }


    companion object {
        /**
         * Built on the first getInstance call. Kotlin's default lazy mode synchronizes creation,
         * so only one instance is made.
         */
        private val instanceLazy = lazy { AppForegroundTracker() }

        init {
            // 仅解码，结果不使用
            StringCodec.decode(byteArrayOf(), 9)
        }

        fun getInstance(): AppForegroundTracker {
            return instanceLazy.value
        }
    }
}
