package app.clicks

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由跳转：按路径打开页面。
 */
object RouterHelper {

    fun navigateTo(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }

    /** Opens [path] with the arguments [postcardConfigurer] puts on the route's postcard. */
    fun navigateWithCallback(context: Context, path: String, postcardConfigurer: (Postcard) -> Unit) {
        ARouter.getInstance().build(path).also(postcardConfigurer).navigation(context)
    }

    /** Opens [path] with [target] (the page it leads on to) under [KEY_TARGET]; the home header's logo and the ad actions call it. */
    fun navigateWithTarget(context: Context, path: String, target: String) {
        navigateWithCallback(context, path) { it.withString(KEY_TARGET, target) }
    }

    const val KEY_TARGET = "target"
}
