package app.core.base.common.service.web.wrapper

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** A context that routes are opened from, with the router that opens them. */
class RouterContext(context: Context) : ContextWrapper(context) {
    val router: ARouter
        get() = ARouter.getInstance()
}
