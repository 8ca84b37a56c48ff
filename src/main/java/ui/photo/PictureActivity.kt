/*
 * Shows one picture full screen and is reached through its router path. onCreate inflates a
 * data-bound layout, sets the title from FaceConfig and reads the picture path from an intent
 * extra. Glide then loads that path into the photo view with a cross-fade. setupImmersiveWindow
 * lets the layout extend under the status bar and the display cutout, with dark status-bar icons.
 * Every resume logs an event and asks FaceConfig to show a tip.
 */
package ui.photo

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.common.base.ui.core.activity.BaseActivity
import app.camera.config.FaceConfig
import app.cache.LogProvider
import app.photo.feature.res.R
import app.ui.databinding.PhotoPreviewBinding
import app.proxy.cache.EventDispatcher
import app.text.codec.bytes.ByteDecoder
import app.text.reflect.ByteTextSource
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import support.text.StringDecoder

@Route(path = "/photo/picture")
class PictureActivity : BaseActivity() {
    companion object {
        const val FLAG_DEFAULT: Int = 0
    }

    @JvmField
    var picturePath: String? = ""

    /**
     * Gives the layout binding a way back to this activity through the activity property.
     */
    inner class ClickHandler {
        val activity: PictureActivity get() = this@PictureActivity
    }

    /**
     * 预览大图
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: PhotoPreviewBinding =
            DataBindingUtil.setContentView(this, R.layout.photo_activity_result_picture)
        binding.item = ClickHandler()
        binding.titleView.text = FaceConfig.type.value
        val photoView = binding.photoView
        // Sets the lower bound of the photo view's scale to 0.5, so the image can be shrunk to
        // half size.
        photoView.minimumScale = 0.5f
        // The path is read before the log line and the Glide load, because both of them use it.
        picturePath = intent.getStringExtra(ByteDecoder.Codec.decode(byteArrayOf(), 53))
        LogProvider.logger.log(ByteDecoder.Codec.decode(byteArrayOf(), 65) + picturePath)
        Glide.with(photoView)
            .asDrawable()
            .load(picturePath)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(photoView)
    }

    override fun setupImmersiveWindow() {
        val window: Window = window
        val view: View = ByteTextSource.Invoker.invokeForView(byteArrayOf(), 201, window, 0)
        ByteTextSource.Invoker.invokeWithInt(byteArrayOf(), 173, view, 1280)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // On API 28 and above, short-edges mode lets content draw into the cutout along the
            // short edges. The attributes are assigned back to the window so the change takes
            // effect.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        // This replaces any systemUiVisibility flags already set on the decor view with exactly
        // these two.
        getWindow().decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, so the log and the tip
        // repeat each time.
        EventDispatcher.logError(ByteDecoder.Codec.decode(byteArrayOf(), 0))
        FaceConfig.showFaceTip(StringDecoder.decode(byteArrayOf(), 231))
    }
}
