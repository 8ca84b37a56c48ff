/*
 * Keeps three tab views in step with a seek bar: each progress change clears all three selections,
 * selects the tab for progress 0, 1 or 2, passes a decoded value to EventDispatcher.logError when
 * the user moved the bar, then hands the progress to TextScaleDialog.setTextScale.
 */
package app.dialog.textscale

import android.widget.SeekBar
import app.proxy.cache.EventDispatcher
import app.text.StringCodec
import app.text.StringDecoder

class TabSeekBarListener(val owner: TextScaleDialog): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Clearing all three first means a progress outside 0..2 leaves no tab selected, while
        // setTextScale still receives that value.
        owner.binding.tab0.setSelected(false)
        owner.binding.tab1.setSelected(false)
        owner.binding.tab2.setSelected(false)
        when (progress) {
            0 -> {
                owner.binding.tab0.setSelected(true)
                if (fromUser)
                    EventDispatcher.logError(StringCodec.decode(byteArrayOf(),194))
            }
            1 -> {
                owner.binding.tab1.setSelected(true)
                if (fromUser)
                    EventDispatcher.logError(StringDecoder.decode(byteArrayOf(),66))
            }
            2 -> {
                owner.binding.tab2.setSelected(true)
                if (fromUser)
                    EventDispatcher.logError(StringDecoder.decode(byteArrayOf(),88))
            }
        }
        TextScaleDialog.setTextScale(owner, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
