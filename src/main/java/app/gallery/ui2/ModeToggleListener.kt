package app.gallery.ui2

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import lib.camera.capture.LensSelector

class ModeToggleListener(
    val magnifierFragment: MagnifierFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if(magnifierFragment.cameraSelector== LensSelector.BACK){
            magnifierFragment.cameraSelector= LensSelector.FRONT
            magnifierFragment.cameraStarted=true
        }else{
            magnifierFragment.cameraSelector= LensSelector.BACK
            magnifierFragment.cameraStarted=false
        }
        magnifierFragment.startCamera()
    }
}
