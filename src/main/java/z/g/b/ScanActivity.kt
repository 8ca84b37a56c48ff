/*
 * Shows a scan page at "/photo/scan" for an image path passed in the launching intent. initView
 * sets up the same full-screen window as the preview page and reads and logs the path. When the
 * path is present, it starts background compression using the current face session count and
 * selected index. It always shows a LoadingResultDialog with the path and test type, and the
 * activity finishes on each result the dialog emits.
 */
package z.g.b

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.ui.base.page.activity.BaseActivity
import app.loading.dialog.LoadingResultDialog
import app.camera.config.CameraFaceCompress
import app.camera.config.FaceConfig
import app.cache.LogProvider
import com.tools.codec.strings.StringDecoder
import com.tools.codec.text.bytes.ByteDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/photo/scan")
class ScanActivity: BaseActivity() {

    /**
     * This holds the intent extra read in initView, and it becomes null when that extra is
     * missing.
     */
    var path: String? = ""

    override fun initView() {
        with(window) {
            // lay the content out behind the status bar
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        path = intent.getStringExtra(ByteDecoder.decode(byteArrayOf(
        ), 45))
        LogProvider.logger.log(ByteDecoder.decode(byteArrayOf(
        ), 232) + path)
        // Compression runs only for a non-null path, but the dialog below is shown either way.
        path?.let {
            LogProvider.logger
                .log(ByteDecoder.decode(byteArrayOf(
                ), 49) + it)
            // The application context is passed, so the background job holds no reference to this
            // activity.
            val context = applicationContext
            // Both values are read before the launch, so the job uses the config as it is at this
            // moment.
            val sessionCount = FaceConfig.sessionCount
            val selectedIndex = FaceConfig.selectedIndex
            // compress the picture in the background
            GlobalScope.launch(Dispatchers.IO) {
                // The job runs in GlobalScope, so it keeps running after this activity finishes.
                CameraFaceCompress(
                    context,
                    it,
                    sessionCount,
                    selectedIndex
                ).compress()
            }
        }
        // This can be null, and then the dialog receives a null string for that key.
        val value = path
        val testType = FaceConfig.type.value
        val dialog = LoadingResultDialog()
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode(byteArrayOf(
        ), 159), value)
        bundle.putString(ByteDecoder.decode(byteArrayOf(
        ), 107), testType)
        dialog.setArguments(bundle)
        // The activity closes on each emitted result. No error handler is given.
        dialog.showNowAndReturnResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(
        ), 55)).subscribeBy(onNext = {
            finish()
        })
    }
}
