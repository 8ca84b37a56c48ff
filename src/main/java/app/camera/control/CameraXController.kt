/*
 * Runs a camera through CameraX. bindCamera builds a preview use case and an image analysis use
 * case for the current lens, then binds both to the lifecycle owner. The torch field holds a flash
 * mode, not whether the lamp is lit. cycleTorchState toggles that mode for the back camera, and
 * flashTorchOnce lights the lamp for half a second while the mode is on. switchCamera unbinds,
 * flips frontFacing and binds again, which rebuilds the use cases and resets the mode to off.
 * bindCamera must run before flashTorchOnce or switchCamera, because both touch the preview.
 */
package app.camera.control

import android.annotation.SuppressLint
import android.util.Size
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysisConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import app.cache.LogProvider
import app.anim.fly.Toaster
import java.util.concurrent.Executor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraXController(
    private val lifecycleOwner: LifecycleOwner,
    executor: Executor
) : CameraController {

    private var callback: CameraCallback? = null
    private var eventListener: CameraEventListener? = null
    private var settingsListener: CameraSettingsListener? = null

    // UseCases
    private lateinit var preview: Preview
    /**
     * Both use cases are created anew by buildUseCases on every bind; reading them before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var imageAnalysis: ImageAnalysis

    // Torch
    private var torchState = 0
    /**
     * These are the only two values torchState is ever given.
     */
    private val STATE_OFF = 0
    private val STATE_ON = 1
    /**
     * Target size is width 720 by height 1280, shared by both use cases.
     */
    private val sm = 720
    private val bm = 1280

    private var width = sm
    private var height = bm
    /**
     * Only ever set to 90, so getPreviewWidth returns 1280 and getPreviewHeight returns 720.
     */
    private var orientation = 90
    override var frontFacing = true

    init {
        LogProvider.logger.log(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                byteArrayOf(),
                34
            )
        )
        orientation = 90
    }

    override fun getOrientation(): Int = orientation
    override fun getTorchState(): Int = torchState

    override fun bindCamera() {
        // Clearing all bindings first lets this run again, as switchCamera does, without stacking
        // use cases.
        CameraX.unbindAll()
        buildUseCases()

        CameraX.bindToLifecycle(
            lifecycleOwner,
            *arrayOf<UseCase>(preview, imageAnalysis)
        )

        // The lamp starts off, and buildUseCases has already reset the flash mode to off.
        preview.enableTorch(false)
    }

    @SuppressLint("RestrictedApi")
    override fun unbindCamera() {
        CameraX.getCameraWithLensFacing(
            if (frontFacing)
                CameraX.LensFacing.FRONT
            else
                CameraX.LensFacing.BACK
        )
        CameraX.unbindAll()
    }

    override fun flashTorchOnce() {
        LogProvider.logger.log(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 217) + frontFacing +
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 6) + torchState
        )

        // Back camera with flash enabled: light the torch briefly
        if (!frontFacing && torchState == STATE_ON) {
            preview.enableTorch(true)

            // Switches the lamp off 500 ms later on the main thread without blocking the caller.
            MainScope().launch {
                delay(500)
                preview.enableTorch(false)
            }
        }
    }

    override fun cycleTorchState(): Boolean {
        // The front camera gets a toast and false, and its flash mode is left unchanged.
        if (frontFacing) {
            Toaster.showToast(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 63)
            )
            return false
        } else {
            // Returns the new mode: off to on returns true, and on to off returns false.
            when (torchState) {
                STATE_OFF -> {
                    torchState = STATE_ON
                    return true
                }
                STATE_ON -> {
                    torchState = STATE_OFF
                    return false
                }
            }
        }
        return false
    }

    private fun buildUseCases() {
        // Every rebuild resets the flash mode, so binding or switching always starts with the
        // flash off.
        torchState = STATE_OFF

        val previewConfig =
            PreviewConfig.Builder()
            .setLensFacing(if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
            .setTargetResolution(Size(width, height))
            .build()

        preview = Preview(previewConfig)
        preview.setOnPreviewOutputUpdateListener(object: Preview.OnPreviewOutputUpdateListener {
            override fun onUpdated(output: Preview.PreviewOutput) {
            }
        })

        // ACQUIRE_LATEST_IMAGE drops older frames, so analysis always gets the newest one when it
        // falls behind.
        val analysisConfig =
            ImageAnalysisConfig.Builder()
            .setLensFacing(if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
            .setTargetResolution(Size(width, height))
            .setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
            .build()

        imageAnalysis = ImageAnalysis(analysisConfig)
    }

    override fun setCallback(callback: CameraCallback) {
        this.callback = callback
    }

    // Width and height swap when the orientation is rotated by 90 or 270 degrees
    override fun getPreviewWidth(): Int =
        if (orientation == 90 || orientation == 270) height else width

    override fun getPreviewHeight(): Int =
        if (orientation == 90 || orientation == 270) width else height

    override fun setEventListener(listener: CameraEventListener) {
        eventListener = listener
    }

    override fun setSettingsListener(listener: CameraSettingsListener) {
        settingsListener = listener
    }

    override fun switchCamera() {
        // Turns the lamp off on the outgoing camera's preview before that camera is unbound.
        preview.enableTorch(false)
        unbindCamera()
        // The flip comes between unbind and bind, so buildUseCases picks the other lens.
        frontFacing = !frontFacing
        bindCamera()
    }
}
