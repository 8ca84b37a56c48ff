/*
 * Sets screen brightness from a slider while the magnifier is shown. The value is stored on the
 * fragment, and automatic brightness mode is switched to manual when it is found. The value is
 * then clamped to 1–255 and applied only to the activity window; the system brightness level
 * itself is never written.
 */
package app.gallery.ui2

import android.provider.Settings
import app.widget.OnSliderChangeListener
import app.widget.SeekSlider
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import lib.strings.StringDecoder

class MagnifierSliderListener(private val magnifier: MagnifierFragment) : OnSliderChangeListener {
    override fun onStartTracking(slider: SeekSlider, z: Boolean) {

    }

    override fun onValueChanged(slider: SeekSlider, f: Float, f1: Float, z: Boolean) {
        // Only slider moves made by the user act here, and the Float is truncated, so 127.9
        // becomes 127.
        if (z) {
            magnifier.screenBrightness = f.toInt()
            val activity = magnifier.requireActivity()
            var value = magnifier.screenBrightness
            try {
                // Switch off automatic brightness so the window brightness takes effect
                val mode = Settings.System.getInt(activity.contentResolver, StringDecoder.decode(byteArrayOf(), 240))
                if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    Settings.System.putInt(
                        activity.contentResolver,
                        StringDecoder.decode(byteArrayOf(), 73),
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                    )
                }
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }

            if (value > 255) {
                value = 255
            } else if (value < 1) {
                value = 1
            }
            val window = activity.window
            val attributes = window.attributes
            // Maps 1–255 onto the window's 0–1 range, so 128 gives about 0.502. The lower clamp of
            // 1 keeps the result above 0.
            attributes.screenBrightness = value * (1f / 255f)
            activity.window.attributes = attributes
        }
    }

    override fun onStopTracking(slider: SeekSlider, z: Boolean) {

    }
}
