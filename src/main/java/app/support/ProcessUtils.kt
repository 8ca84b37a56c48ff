package app.support

import android.app.ActivityManager

object ProcessUtils {

    /** 本进程当前是否在前台。 */
    fun isAppInForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /** Stops the user apps' background processes; answers how many apps were asked (see [ActivityLayoutUtils]). */
    fun killBackgroundApps(): Int = ActivityLayoutUtils.killBackgroundApps()
}
