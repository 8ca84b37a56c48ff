package app.gallery.ui2

import androidx.lifecycle.LiveData
import app.gallery.gesture.PreviewTouchListener
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import lib.camera.core.ZoomInfo

class MagnifierSeekListener(
    private val magnifier: MagnifierFragment,
    private val data: LiveData<*>
) : PreviewTouchListener {
    override fun onClick(x: Float, y: Float) {
    }

    override fun onDoubleClick(x: Float, y: Float) {
    }

    override fun onLongClick(x: Float, y: Float) {
    }

    override fun onZoom(f: Float) {
        val currentZoomRatio = (data.value as ZoomInfo?)?.zoomRatio ?: return
        val cameraControl = magnifier.requireCameraControl()
        val zoomRatio = currentZoomRatio * f
        cameraControl.o0Ooo000(zoomRatio)
        val binding = magnifier.requireBinding()
        binding.zoomBar.setProgress(zoomRatio)
    }
}
