package app.clicks

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由跳转：按路径打开页面。
 */
object RouterHelper {

    fun navigateTo(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }
}
