/*
 * Suspend function object that has Glide load the activity's sourcePath into the preview image
 * view, ignoring its parameter.
 */
package app.changebg.edit.handler

import app.background.edit.BackgroundEditActivity
import com.bumptech.glide.Glide

class ImageLoadCoroutine(private val activity: BackgroundEditActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        Glide.with(activity)
                .load(activity.sourcePath)
                .into(activity.binding.previewImage)
    }


}
