/*
 * Starts the ad config load once, on the first resume of an activity that implements Tag. All
 * other lifecycle callbacks do nothing. The single lazily created instance holds the one-shot
 * flag.
 */
package app.ad.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.functional.Tag
import ads.config.helper.ConfigHelper
import app.util.text.codec.decode.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 42)
        }
        @JvmStatic
        val instance: ActivityTracker by lazy {
            ActivityTracker()
        }
    }

    /**
     * Stays false until the first qualifying resume. Once it is true, later resumes return early,
     * so ConfigHelper.startLoad is not asked for again from this instance.
     */
    val initialized: AtomicBoolean = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (initialized.get() || activity !is Tag) {
            return
        }
        initialized.set(true)
        ConfigHelper.startLoad()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
