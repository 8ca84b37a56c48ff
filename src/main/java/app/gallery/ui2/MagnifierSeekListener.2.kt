package app.gallery.ui2

import app.widget.slider.SliderListener
import app.widget.slider.SliderView
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class MagnifierSeekListener(private val magnifier: MagnifierFragment) :
    SliderListener {
    override fun onValueChanged(
        seekBar: SliderView,
        value: Float,
        length: Float,
        fromUser: Boolean
    ) {
        val zoom = magnifier.viewModel
        val zoomState = zoom.getState()

        if (fromUser) {
            val state = zoomState.value
            if (state != null) {
                state.refresh()
                MagnifierFragment.requireCameraControl(magnifier)
                    .setZoom(value)
            }
        }
    }

    override fun onStartTracking(seekBar: SliderView, fromUser: Boolean) {
    }

    override fun onStopTracking(seekBar: SliderView, fromUser: Boolean) {
    }
}
