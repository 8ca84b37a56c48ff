/*
 * Declares what a camera controller offers: binding and unbinding, lens switching, torch flash
 * handling, preview size and orientation, and listener registration.
 */
package app.camera.control

interface CameraController {
    fun bindCamera()
    fun unbindCamera()
    fun flashTorchOnce()
    fun cycleTorchState(): Boolean
    fun setCallback(callback: CameraCallback)
    fun switchCamera()
    var frontFacing: Boolean
    fun getOrientation(): Int
    fun getPreviewWidth(): Int
    fun getPreviewHeight(): Int
    fun setEventListener(listener: CameraEventListener)
    fun setSettingsListener(listener: CameraSettingsListener)
    fun getTorchState(): Int
}
