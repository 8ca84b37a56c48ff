/*
 * Links pinch gestures and the stepLevel slider to the camera's zoom. A pinch multiplies the
 * current zoom ratio by the scale factor, sends the result to the camera, and mirrors it on the
 * slider. User moves of the slider set the zoom ratio directly. The tap and long-press callbacks
 * do nothing.
 */
package app.gallery.ui2

import androidx.camera.core.ZoomState
import androidx.lifecycle.LiveData
import app.widget.OnSliderChangeListener
import app.widget.SeekSlider
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.CameraXPreviewViewTouchListener2

class MagnifierSeekListener(
    private val magnifier: MagnifierFragment,
    private val data: LiveData<*>
) : CameraXPreviewViewTouchListener2.PreviewGestureListener {
    override fun onSingleTap(x: Float, y: Float) {
    }

    override fun onDoubleTap2(x: Float, y: Float) {
    }

    override fun onLongPress2(x: Float, y: Float) {
    }

    override fun onScale2(f: Float) {
        // The pinch is ignored until the LiveData holds a zoom state. For example, ratio 2.0 with
        // scale 1.25 gives 2.5.
        val currentZoomRatio = (data.value as ZoomState?)?.zoomRatio ?: return
        val cameraControl = magnifier.cameraControl
        val zoomRatio = currentZoomRatio * f
        cameraControl.setZoomRatio(zoomRatio)
        val binding = magnifier.requireBinding()
        binding.stepLevel.setProgress(zoomRatio)
    }
}

class MagnifierScaleListener(private val magnifier: MagnifierFragment) :
    OnSliderChangeListener {
    override fun onValueChanged(
        seekBar: SeekSlider,
        value: Float,
        length: Float,
        fromUser: Boolean
    ) {
        val zoomState = magnifier.cameraInfo.zoomState

        // Changes with fromUser false are ignored, and nothing is sent until the camera has
        // published a zoom state.
        if (fromUser) {
            val state = zoomState.value
            if (state != null) {
                magnifier.cameraControl
                    .setZoomRatio(value)
            }
        }
    }

    override fun onStartTracking(seekBar: SeekSlider, fromUser: Boolean) {
    }

    override fun onStopTracking(seekBar: SeekSlider, fromUser: Boolean) {
    }
}
