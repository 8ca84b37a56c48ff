/*
 * Hosts a web page, reached through "/pipe/page/web", as two fragments: a toolbar and the page
 * content. onCreate reads the route parameters from RouterHolder and finishes at once if they are
 * missing. Otherwise it stores them again under a second key, obtains both fragments from ARouter
 * and places each one in its container. Activity results go to a lazily created WebPageController.
 */
package app.web

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.Fragment
import com.app.common.core.ui.activity.BaseActivity
import app.base.common.nav.route.store.RouterHolder
import com.platform.feature.web.R
import app.web2.WebPageController
import app.web2.WebRouter

@Route(path = "/pipe/page/web")
class WebActivity : BaseActivity() {
    private val toolbarContainerId = R.id.toolbarContainer
    private val webContainerId = R.id.webContainer

    init {
        // Decoded value is not used
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 242)
    }

    /**
     * Using ViewModelProvider ties the controller to this activity's ViewModelStore, so it
     * outlives configuration changes. NewInstanceFactory requires the class to have a no-argument
     * constructor.
     */
    private val viewModel: WebPageController by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebPageController::class.java)
    }

    override fun initContent() {
        setContentView(R.layout.pi__activity_toolbar_web)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code.
        viewModel.handleWebViewFile(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null when RouterHolder.instance is null, when the key has no entry, or when
        // the entry is not a RouteParams.
        val webRouter =
            RouterHolder.instance?.get(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 230)) as? WebRouter.RouteParams
        if (webRouter == null) {
            finish()
            return
        }

        // Reaching this line means instance was non-null at the lookup above, because a null
        // instance would have made webRouter null.
        RouterHolder.instance!!.put(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 228),
            webRouter
        )

        // The cast throws if the route does not resolve to a Fragment.
        val toolbarFragment: Fragment =
            ARouter.getInstance().build(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 217))
                .navigation() as Fragment

        val webFragment: Fragment =
            ARouter.getInstance().build(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 185))
                .navigation() as Fragment

        // 将 ToolbarFragment 添加到 toolbar 节点
        addFragment(toolbarFragment, toolbarContainerId)
        // 将 WebFragment 添加到 主要节点
        addFragment(webFragment, webContainerId)
    }

    /**
     * replace removes any fragment already in the container, and each call commits its own fade
     * transaction.
     */
    fun addFragment(fragment: Fragment, layoutId: Int) {
        supportFragmentManager.commit {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            replace(layoutId, fragment)
        }
    }
}
