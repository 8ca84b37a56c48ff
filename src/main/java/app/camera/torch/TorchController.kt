package app.camera.torch

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.security.strings.codec.core.StringDecoder
import app.framework.baseAppComponent
import textcodec.runtime.StringCipher

/**
 * A controller for the torch.
 */

@JvmField
var cameraManager: CameraManager? = null

/**
 * Records whether the last turnOn reached its end; turnOff returns early while it is false and
 * clears it once its torch request finishes or throws CameraAccessException.
 */
@JvmField
var torchEnabled = false

/**
 * Enables the torch.
 */
fun turnOn() {

    // Looks up cameraManager again from the app context on each call, which also resets
    // torchEnabled to false before the check below.
    initCameraManager()

    if (torchEnabled) return

    // CameraManager.setTorchMode exists from API 23 (M) onward, so older devices take the feature
    // scan branch instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
            if (cameraManager != null) {
                // The first argument is the id of the camera whose flash unit is switched on.
                cameraManager!!.setTorchMode(StringDecoder.decode(byteArrayOf(), 206), true)
            } else {
                throw UninitializedPropertyAccessException(
                    StringCipher.decrypt(
                        byteArrayOf(),
                        220
                    )
                )
            }
        } catch (ignored: Exception) {
            // Any exception, including the one thrown just above, is printed and swallowed, so
            // execution still reaches the line that sets torchEnabled to true.
            ignored.printStackTrace()
        }
    } else {
        val pm = baseAppComponent.context().packageManager
        // A feature whose name matches throws, and if none matches the loop ends and the function
        // returns with torchEnabled left false.
        val featureLst = pm.systemAvailableFeatures
        for (f in featureLst) {
            if (StringDecoder.decode(byteArrayOf(), 174) == f.name) {
                // Pre-M devices that report this feature are not supported
                throw UninitializedPropertyAccessException(
                    StringCipher.decrypt(
                        byteArrayOf(),
                        90
                    )
                )
            }
        }
        // Without the flash feature there is no torch to turn on
        return
    }

    torchEnabled = true
}

/**
 * Disables the torch.
 */
fun turnOff() {

    if (!torchEnabled) return

    // On API levels below 23, turnOff throws every time torchEnabled is true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
            if (cameraManager != null) {
                cameraManager!!.setTorchMode(StringDecoder.decode(byteArrayOf(), 109), false)
            } else {
                throw UninitializedPropertyAccessException(
                    StringDecoder.decode(
                        byteArrayOf(),
                        80
                    )
                )
            }
        } catch (cae: CameraAccessException) {
            // Only CameraAccessException is caught here, so the exception thrown above propagates
            // and leaves torchEnabled true.
            cae.printStackTrace()
        }
    } else {
        // Pre-M devices are not supported
        throw UninitializedPropertyAccessException(
            StringCipher.decrypt(
                byteArrayOf(),
                110
            )
        )
    }

    torchEnabled = false
}

/**
 * Fetches the camera system service by name and casts it to CameraManager, so a null result makes
 * the non-null cast throw.
 */
fun initCameraManager() {
    torchEnabled = false

    val context = baseAppComponent.context()
    cameraManager = context.getSystemService(StringCipher.decrypt(byteArrayOf(), 99)) as CameraManager
}
