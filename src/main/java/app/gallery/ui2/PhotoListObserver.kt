/*
 * Reacts to each new media list by replacing the controller's mediaList, possibly putting an item
 * built from a stored path in front. It then shows either the empty view or the RecyclerView and
 * pushes the list to the adapter.
 */
package app.gallery.ui2

import android.view.View
import app.base.common.nav.route.store.RouterHolder
import app.gallery.model.MediaItem
import app.databinding.GalleryFragment
import app.dispatch.ValueObserver
import app.text.codec.TextDecoder
import album.photo.viewer.GalleryController

class PhotoListObserver<T>(private val gallery: GalleryController) : ValueObserver {
    override fun onChanged(t: Any?) {
        // The cast throws if the value is not a list, and element types go unchecked; the incoming
        // list itself is changed by the insert below.
        t as MutableList<MediaItem>
        gallery.mediaList.clear()
        // The router store is created on first use when no instance exists yet.
        if (RouterHolder.instance == null) {
            RouterHolder.instance = RouterHolder(null)
        }
        val store = RouterHolder.instance!!
        // An extra item from the stored settings is shown first
        if (store.get(TextDecoder.decode(byteArrayOf(), 189)) == 2) {
            val path = store.get(TextDecoder.decode(byteArrayOf(), 32)) as String
            t.add(0, MediaItem(name = path))
        }
        // mediaList was cleared above, so it now mirrors the new list instead of growing with each
        // change.
        gallery.mediaList.addAll(t)
        if (gallery.mediaList.isNullOrEmpty()) {
            (gallery.binding as GalleryFragment).emptyView.visibility = View.VISIBLE
            (gallery.binding as GalleryFragment).recyclerView.visibility = View.GONE
        } else {
            (gallery.binding as GalleryFragment).emptyView.visibility = View.GONE
            (gallery.binding as GalleryFragment).recyclerView.visibility = View.VISIBLE
        }
        gallery.adapter.updateData(gallery.mediaList)
        gallery.adapter.notifyDataSetChanged()
    }
}
