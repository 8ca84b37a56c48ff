package app.sdk.ads.core.api.context

import android.app.Activity
import app.screen.lifecycle.ActivityTracker as ScreenTracker

/** The top activity, as the app's activity tracker (`app.screen.lifecycle.ActivityTracker`) has it. */
class ActivityTracker private constructor() {

    fun getTopActivity(): Activity? = ScreenTracker.instance.resumedActivities.lastOrNull()
        ?: ScreenTracker.instance.createdActivities.lastOrNull()

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance
    }
}
