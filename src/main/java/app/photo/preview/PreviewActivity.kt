/*
 * Shows a full-screen preview page, reached through the router path "/photo/preview", that hosts
 * one routed fragment. onCreate inflates the camera preview layout through data binding and stores
 * true in the cache store's key-value store under a key decoded at runtime. initView lays the
 * window out behind the status bar and display cutout. It then asks the router for a fragment by a
 * decoded path and, if it gets one, places it in view_fragment.
 */
package app.photo.preview

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.ui.base.page.activity.BaseActivity
import com.photo.module.camera.R
import app.cache.CacheStore
import com.tools.codec.text.bytes.ByteDecoder

@Route(path = "/photo/preview")
class PreviewActivity : BaseActivity() {

    override fun initView() {
        with(window) {
            // lay the content out behind the status bar
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Cutout mode exists only from API 28, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Changes to the copied attributes take effect only once they are assigned back to
                // the window.
                attributes = lp
            }
            // This replaces the flags set above, so LAYOUT_STABLE is no longer in effect.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            val fragment = ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(
            ), 211)).navigation() as? Fragment
            // The safe cast gives null when navigation returns nothing or a non-Fragment, and then
            // no fragment is added.
            if (fragment != null) {
                supportFragmentManager.beginTransaction().run {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // Replace removes any fragment already in the container and tags the new one
                    // with its class's simple name.
                    replace(
                        R.id.view_fragment, fragment, fragment.javaClass.simpleName
                    )
                    commit()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this,
            R.layout.photo_activity_camera_preview
        )
        CacheStore.getInstance().kv.encode(ByteDecoder.decode(byteArrayOf(
        ), 84), true)
    }
}
