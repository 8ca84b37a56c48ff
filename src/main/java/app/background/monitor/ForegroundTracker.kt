/*
 * Tracks activity lifecycle callbacks to detect when the app leaves the foreground and, on the
 * next resume after more than 20 seconds away, shows an ad whose status goes to AdStatusHandler.
 * onActivityStopped sets the flag and timestamp; onActivityResumed reads and then clears them, so
 * one background trip triggers at most one ad.
 */
package app.background.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.AdLauncher
import app.common.ui.base.page.AppState
import app.strings.codec.runtime.impl.StringCodec
import app.support.LogUtils
import app.support.ProcessUtils
import text.codec.StringDecoder

/**
 * 前后台切换跟踪器
 * 
 * 检测应用前后台切换，在回到前台时可能触发广告展示
 */
class ForegroundTracker : Application.ActivityLifecycleCallbacks {

    // 是否曾经进入过后台
    @JvmField
    var wasInBackground = false
    
    // 最后一次进入后台的时间
    @JvmField
    var lastBackgroundTime = 0L

    /**
     * ActivityLifecycleCallbacks接口实现
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.logError(StringDecoder.decode(byteArrayOf(), 167), StringCodec.decode(byteArrayOf(), 112) + wasInBackground + StringCodec.decode(byteArrayOf(), 16) + (System.currentTimeMillis() - lastBackgroundTime))
        
        // 当从后台回到前台且在后台停留超过20秒，可能触发广告
        if (wasInBackground && System.currentTimeMillis() - lastBackgroundTime > 20000) {
            // Reached only when the stop was more than 20000 ms ago (25000 qualifies, exactly
            // 20000 does not); other activity types skip the ad but still reach the reset below.
            if (activity is FragmentActivity && activity is AppState) {
                loadAd(activity)
            }
        }
        wasInBackground = false
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // 检测应用是否进入后台
        if (!wasInBackground) {
            // Once the flag is set, later stops are skipped, keeping the first stop time; while
            // the app is still in the foreground the flag stays false and each stop overwrites the
            // time.
            wasInBackground = !ProcessUtils.isAppInForeground()
            lastBackgroundTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * 加载并展示广告
     * @param activity FragmentActivity实例
     */
    fun loadAd(activity: FragmentActivity) {
        LogUtils.logError(StringDecoder.decode(byteArrayOf(), 121), StringDecoder.decode(byteArrayOf(), 232))
        AdLauncher.showAd(activity, StringDecoder.decode(byteArrayOf(), 240), AdStatusHandler)
    }

    companion object {
        /**
         * 延迟初始化单例
         */
        @JvmField
        val trackerHolder = lazy {
            ForegroundTracker()
        }

        init {
            // 类加载时先解码一次字符串，结果不使用
            StringDecoder.decode(byteArrayOf(), 25)
        }
    }
}
