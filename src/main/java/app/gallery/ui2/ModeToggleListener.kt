/*
 * Swaps the magnifier between the back and front cameras on each click and sets cameraStarted to
 * true only for the front camera.
 */
package app.gallery.ui2

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import androidx.camera.core.CameraSelector

class ModeToggleListener(
    val magnifierFragment: MagnifierFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if(magnifierFragment.cameraSelector== CameraSelector.DEFAULT_BACK_CAMERA){
            magnifierFragment.cameraSelector= CameraSelector.DEFAULT_FRONT_CAMERA
            magnifierFragment.cameraStarted=true
        }else{
            magnifierFragment.cameraSelector= CameraSelector.DEFAULT_BACK_CAMERA
            magnifierFragment.cameraStarted=false
        }
        // Restarting the camera makes the newly chosen selector take effect.
        magnifierFragment.startCamera()
    }
}
