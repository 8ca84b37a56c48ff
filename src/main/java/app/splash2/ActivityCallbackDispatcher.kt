/*
 * Fans out each Activity lifecycle event to the registered callbacks in registration order. It
 * works from a single lazily created instance returned by getInstance. Callbacks can only be
 * added, never removed, so they live as long as the dispatcher.
 */
package app.splash2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.text.codec.string.impl.StringDecoder

/**
 * 应用级Activity生命周期回调分发器
 *
 * 单例模式，集中管理所有Activity生命周期回调的注册和分发
 */
class ActivityCallbackDispatcher : Application.ActivityLifecycleCallbacks {

    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { ActivityCallbackDispatcher() }

        init {
            StringDecoder.decode(byteArrayOf(), 62)
        }

        fun getInstance(): ActivityCallbackDispatcher = instance
    }

    /**
     * 注册Activity生命周期回调
     */
    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        // There is no duplicate check, so registering the same callback twice makes it receive
        // every event twice.
        callbacks.add(callback)
    }

    // ========== Activity生命周期回调分发 ==========

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The list is an ArrayList with a fail-fast iterator, so registering a callback from
        // inside a callback during this loop throws ConcurrentModificationException; the same
        // holds for every dispatch method below.
        for (callback in callbacks) {
            callback.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        for (callback in callbacks) {
            callback.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        for (callback in callbacks) {
            callback.onActivityStopped(activity)
        }
    }
}
