/*
 * Handles the outcome of a camera permission request for a preview fragment. When granted, it
 * binds the camera, pushes the preview frame size into the render thread's pipeline and attaches a
 * new texture view whose surface events go to the fragment's listener. When denied, it shows a
 * short toast and finishes the hosting activity.
 */
package app.camera.preview.action

import android.widget.Toast
import app.photo.view.ScratchTextureView
import app.ui.databinding.CameraFragmentBinding
import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import app.util.text.codec.bytes.ByteDecoder
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import guard.strings.StringDecoder

/**
 * Implementing the function type lets an instance be passed wherever a (Boolean) -> Unit callback
 * is expected.
 */
class CameraStartAction : (Boolean) -> Unit {
    val fragment: CameraPreviewFragment

    constructor(fragment: CameraPreviewFragment) {
        this.fragment = fragment
    }

    override fun invoke(cameraGranted: Boolean) {
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 12))
        if (cameraGranted) {
            EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 122))
            LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 145))
            fragment.cameraController.bindCamera()

            // Set frame size on RenderThread's pipeline (swapped if rotated)
            val frameW: Int
            val frameH: Int
            // At 90 or 270 degrees the frame is turned a quarter turn, so width and height swap; a
            // 1920x1080 preview at 90 gives a 1080x1920 frame.
            if (fragment.cameraController.getOrientation() == 90 || fragment.cameraController.getOrientation() == 270) {
                frameW = fragment.cameraController.getPreviewHeight()
                frameH = fragment.cameraController.getPreviewWidth()
            } else {
                frameW = fragment.cameraController.getPreviewWidth()
                frameH = fragment.cameraController.getPreviewHeight()
            }
            val pipeline = fragment.cameraThread.pipeline
            pipeline.frameWidth = frameW
            pipeline.frameHeight = frameH
            // Matrices and drawing wait until the view size is known; while either view dimension
            // is zero this step is skipped.
            if (pipeline.viewWidth != 0 && pipeline.viewHeight != 0) {
                pipeline.updateMatrices()
                pipeline.drawAll()
            }

            // Create TextureView
            fragment.scratchTextureView = ScratchTextureView(fragment.requireContext())
            (fragment.binding as CameraFragmentBinding).measureFrame.addView(fragment.scratchTextureView)
            fragment.scratchTextureView.surfaceTextureListener = fragment.surfaceTextureListener
        } else {
            EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 91))
            Toast.makeText(fragment.requireContext(), ByteDecoder.decode(byteArrayOf(), 206), Toast.LENGTH_SHORT).show()
            // Without the permission the activity is closed rather than left on an empty preview.
            fragment.requireActivity().finish()
        }
    }
}
