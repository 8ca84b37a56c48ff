/*
 * Bundles a media item, a Context and an optional RemoveStatus callback for one removal request.
 */
package app.gallery.job.recycled

import android.content.Context
import app.gallery.model.MediaItem
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

class CleanRequest(
    var item: MediaItem,
    var context : Context,
    var callback : ((RemoveStatus)->Unit)?)
