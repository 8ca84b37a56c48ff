package app.lib.scenes.ui.scenes.model.tools.newtools.util

import android.Manifest

/** What the magnifier needs before it binds the camera (its photos go to the app's own media folder). */
object CameraPermissions {
    val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
}
