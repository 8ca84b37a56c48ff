/*
 * Wraps one repository media-loading request, with its parameters fixed at construction, so
 * callers run it by invoking the object from a coroutine.
 */
package app.gallery.viewmodel

import android.content.Context

internal class GetMediaDataCoroutine(private val viewModel: GalleryViewModel,
                                     private val context: Context,private val folder:String,private val mediaType:Int, private val offset:Int, private val sortOrder: String
) {
    suspend operator fun invoke(){
        viewModel.repository.getMediaData(context, folder, mediaType, offset, sortOrder)
    }
}
