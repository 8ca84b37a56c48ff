/*
 * Opens the web page route through ARouter after storing the caller's RouteParams in the shared
 * RouterHolder under a key. Both methods create that holder on first use. openPage returns the
 * routed Fragment. launch navigates from the given Context, or from ARouter's global instance when
 * the Context is null.
 */
package app.web2

import android.content.Context
import app.base.common.nav.route.store.RouterHolder
import androidx.fragment.app.Fragment
import app.core.base.common.service.web.wrapper.RouterContext
import com.alibaba.android.arouter.launcher.ARouter

/**
 * WebView 路由器
 *
 * 统一入口，用于通过路由打开网页页面。
 */
object WebRouter {

    // 类加载时先调用一次字符串解码
    init {
        // Runs once, when the object is first loaded, and the results are discarded.
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 42)
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 148)
    }

    data class RouteParams(
        @JvmField var url: String,
        @JvmField var title: String = "",
        @JvmField var mimeType: String = "",
        @JvmField var fileName: String = "",
        @JvmField var clearTask: Boolean = false
    )

    /**
     * 打开 WebView 页面
     *
     * @return 路由得到的 [Fragment]
     */
    @JvmStatic
    fun openPage(params: RouteParams): Fragment {
        if (RouterHolder.instance == null) {
            RouterHolder.instance = RouterHolder(null)
        }
        RouterHolder.instance!!.put(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 184),
            params
        )
        /**
         * The cast throws if navigation yields null or an object that is not a Fragment.
         */
        return ARouter.getInstance()
            .build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 180))
            .navigation() as Fragment
    }

    @JvmStatic
    fun launch(context: Context?, params: RouteParams) {
        if (RouterHolder.instance == null) {
            RouterHolder.instance = RouterHolder(null)
        }
        RouterHolder.instance!!.put(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 94),
            params
        )

        // With a Context, navigation goes through a RouterContext wrapper using its base context.
        if (context != null) {
            val router = RouterContext(context)
            router.router.build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 216))
                .navigation(router.getBaseContext())
        } else {
            ARouter.getInstance()
                .build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 21))
                .navigation()
        }
    }
}
