/*
 * Keeps an app-wide record of live and resumed activities by relaying Android activity lifecycle
 * events. ActivityCallbacks updates createdActivities on create and destroy, and resumedActivities
 * on resume and pause. It recomputes hasResumed after each resume or pause, then forwards the
 * event to every listener in callbacks, in list order. Start, stop and save-state events are only
 * logged and forwarded. The lists change only once an ActivityCallbacks instance is registered
 * with the Application.
 */
package app.screen.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.LogUtil
import app.storage.util.FragmentLogTag
import app.support.codec.bytes.ByteDecoder
import androidx.lifecycle.MutableLiveData
import base.text.StringDecoder

class ActivityTracker private constructor() {

    /**
     * Listeners are called after the tracker has updated its own lists, so they already see the
     * new state.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()
    val createdActivities = ArrayList<Activity>()
    val resumedActivities = ArrayList<Activity>()
    /**
     * True while at least one activity sits between resume and pause; it starts false before any
     * event arrives.
     */
    val hasResumed = MutableLiveData(false)

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            FragmentLogTag.info(ByteDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 169) + activity)
            createdActivities.add(activity)
            callbacks.forEach { callback -> callback.onActivityCreated(activity, bundle) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            FragmentLogTag.info(ByteDecoder.decode(byteArrayOf(), 128), ByteDecoder.decode(byteArrayOf(), 8) + activity)
            // Removes the first matching entry; an activity never recorded leaves the list
            // unchanged.
            createdActivities.remove(activity)
            callbacks.forEach { callback -> callback.onActivityDestroyed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            FragmentLogTag.info(ByteDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 38) + activity)
            resumedActivities.remove(activity)
            // During a switch from activity A to B, A's pause empties the list and posts false,
            // then B's resume posts true again, so observers can see a brief false.
            hasResumed.setValue(resumedActivities.size > 0)
            callbacks.forEach { callback -> callback.onActivityPaused(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            FragmentLogTag.info(ByteDecoder.decode(byteArrayOf(), 228), ByteDecoder.decode(byteArrayOf(), 160) + activity)
            resumedActivities.add(activity)
            hasResumed.setValue(resumedActivities.size > 0)
            callbacks.forEach { callback -> callback.onActivityResumed(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            FragmentLogTag.info(StringDecoder.decode(byteArrayOf(), 251), StringDecoder.decode(byteArrayOf(), 96) + activity)
            callbacks.forEach { callback -> callback.onActivitySaveInstanceState(activity, bundle) }
        }

        override fun onActivityStarted(activity: Activity) {
            FragmentLogTag.info(ByteDecoder.decode(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 172) + activity)
            callbacks.forEach { callback -> callback.onActivityStarted(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            FragmentLogTag.info(ByteDecoder.decode(byteArrayOf(), 6), StringDecoder.decode(byteArrayOf(), 103) + activity)
            callbacks.forEach { callback -> callback.onActivityStopped(activity) }
        }

    }

    companion object {
        // Singleton holder
        val instance: ActivityTracker by lazy {
            ActivityTracker()
        }

    }
}
