// Stand-in for the APM agent SDK (not served): counts started activities and tells its listeners
// when the app comes to the foreground.
package apm.agent.android.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import apm.agent.android.task.OnlineConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    val registered = AtomicBoolean(false)
    val listeners: MutableList<OnlineConfig> = CopyOnWriteArrayList()
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            listeners.forEach { it.onForeground(activity) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}

    object Holder {
        val instance = LifecycleTracker()
    }
}
