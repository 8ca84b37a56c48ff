package app.dialog.textscale

import android.widget.SeekBar
import app.proxy.cache.EventDispatcher
import app.text.StringCodec
import app.text.StringDecoder

class TabSeekBarListener(val owner: TextScaleDialog): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        owner.getBinding().tab0.setSelected(false)
        owner.getBinding().tab1.setSelected(false)
        owner.getBinding().tab2.setSelected(false)
        when (progress) {
            0 -> {
                owner.getBinding().tab0.setSelected(true)
                if (fromUser)
                    EventDispatcher.logError(StringCodec.decode(byteArrayOf(),194))
            }
            1 -> {
                owner.getBinding().tab1.setSelected(true)
                if (fromUser)
                    EventDispatcher.logError(StringDecoder.decode(byteArrayOf(),66))
            }
            2 -> {
                owner.getBinding().tab2.setSelected(true)
                if (fromUser)
                    EventDispatcher.logError(StringDecoder.decode(byteArrayOf(),88))
            }
        }
        owner.setTextScale(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
