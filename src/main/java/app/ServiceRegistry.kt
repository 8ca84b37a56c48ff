package app

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Finds the service or page registered under a route path.
 */
object ServiceRegistry {
    /** The object ARouter gives for [path], or null when nothing is registered there. */
    fun navigate(path: String): Any? = try {
        ARouter.getInstance().build(path).navigation()
    } catch (e: Exception) {
        null
    }
}
