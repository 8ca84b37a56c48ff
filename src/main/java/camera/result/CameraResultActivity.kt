/*
 * Activity routed at /magic/camera/result/main whose window setup also builds its content. It sets
 * window flags, lets content extend into the display cutout on API 28 and later, and lays out
 * fullscreen with a light status bar. It then resolves a route through ARouter and, if the result
 * is a Fragment, shows it as the whole content view.
 */
package camera.result

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.frame.base.ui.activity.BaseActivity
import com.guard.invoke.core.TextBuilderUtil
import shield.text.TextDecoder

@Route(path = "/magic/camera/result/main")
class CameraResultActivity : BaseActivity() {

    override fun initWindow() {
        window.run {
            TextBuilderUtil.callWithInt(
                byteArrayOf(),
                173,
                TextBuilderUtil.callForView(byteArrayOf(), 201, this, 0),
                0x500,
            )
            // layoutInDisplayCutoutMode exists only from API 28.
            if (Build.VERSION.SDK_INT >= 28) {
                val lp = attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                // Assigning attributes back makes the window apply the changed params.
                attributes = lp;
            }
        }
        // Both flags are distinct bits, so adding them equals OR-ing them.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR + View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        val withObject = ARouter.getInstance()
            .build(
                TextDecoder.decode(
                    byteArrayOf(),
                    136
                )
            )
        val result = withObject
            .navigation()
        // A result that is not a Fragment is ignored, which leaves the activity without content.
        if (result is Fragment) {
            supportFragmentManager.commit {
                // The fragment replaces android.R.id.content, tagged by its class simple name,
                // with a fade transition.
                replace(android.R.id.content, result, result.javaClass.simpleName)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            }
        }
    }

}
