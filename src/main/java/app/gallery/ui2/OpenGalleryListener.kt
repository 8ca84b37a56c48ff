/*
 * Starts an activity for a result, using a decoded action string over the shared external images
 * collection.
 */
package app.gallery.ui2

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import lib.strings.StringCodec

class OpenGalleryListener(
    val magnifierFragment: MagnifierFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val pickPhoto = Intent(
            StringCodec.decode(byteArrayOf(), 149),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The result returns to the magnifier fragment tagged with its galleryRequestCode.
        magnifierFragment.startActivityForResult(pickPhoto, magnifierFragment.galleryRequestCode)
    }
}
