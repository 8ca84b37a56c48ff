/*
 * Hosts one fragment picked at runtime from the launching intent. showFragment reads a route path
 * from the extras and has ARouter build it with the remaining extras. It then loads the resulting
 * fragment into the container id returned by getContentViewId. When no fragment comes back, it
 * pops the back stack or finishes the activity. setupWindow sets layout flags on the window and,
 * on Android P and later, lets content extend into the display cutout's short edges.
 */
package app.container2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.codec.call.EncodedCall
import app.codec.text.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.support.FragmentLoader
import app.support.LogUtils
import com.app.common.lib.ui.R.id as Ids
import app.ui.base.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import core.text.TextDecoder

@Route(path = "/open/activity/container")
open class ContainerActivity : BaseActivity() {

    companion object {
        init {
            StringDecoder.getStringEx(byteArrayOf(), 186)
        }
    }

    /**
     * fragment stays null in three cases: there are no extras, no path string is stored under the
     * key, or the navigation result is not a Fragment, because the safe cast then yields null.
     */
    override fun showFragment() {
        var fragment: Fragment? = null
        val bundle = intent.extras
        if (bundle == null) {
            LogUtils.logDebug(TextDecoder.decode(byteArrayOf(), 98), StringDecoder.getStringEx(byteArrayOf(), 91))
        } else {
            val path = bundle.getString(StringDecoder.getStringEx(byteArrayOf(), 11))
            if (path == null) {
                LogUtils.logDebug(StringDecoder.getStringEx(byteArrayOf(), 98), StringDecoder.getStringEx(byteArrayOf(), 209))
            } else {
                LogUtils.logError(StringDecoder.getStringEx(byteArrayOf(), 204), TextDecoder.decode(byteArrayOf(), 94) + path)
                // One entry is removed before the bundle is passed to the routed target, so that
                // target receives every extra except this one.
                bundle.remove(TextDecoder.decode(byteArrayOf(), 111))
                val navigated = ARouter.getInstance().build(path).with(bundle).navigation() as? Fragment
                fragment = navigated
            }
        }
        LogUtils.logError(StringDecoder.getStringEx(byteArrayOf(), 85), TextDecoder.decode(byteArrayOf(), 169) + fragment)
        // With no fragment, an existing back stack entry is popped; only when the stack count is
        // zero does the activity finish.
        if (fragment != null) {
            FragmentLoader.loadFragment(supportFragmentManager, fragment, getContentViewId(), "")
        } else {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }


    override fun setupWindow(savedInstanceState: Bundle?) {
        val view: View = EncodedCall.invokeForView(byteArrayOf(), 201, window, 0)
        EncodedCall.invokeWithInt(byteArrayOf(), 173, view, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // layoutInDisplayCutoutMode exists only from API 28. The attributes are copied, changed
        // and reassigned so that the window picks up the new mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val layoutParams = window.attributes
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = layoutParams
        }
        val actionBar: Toolbar? = findViewById(Ids.action_bar)
    }

    /**
     * Subclasses can override this to have FragmentLoader place the fragment in a container other
     * than the root content view.
     */
    open fun getContentViewId(): Int {
        return android.R.id.content
    }
}
