package app.gallery.ui2

import android.view.View
import app.core.data.local.prefs.store.KeyValueStore
import app.gallery.model.MediaItem
import app.gallery.main.databinding.GalleryFragment
import app.dispatch.ValueObserver
import base.strings.TextDecoder
import host.ui.photo.GalleryController

class PhotoListObserver<T>(private val gallery: GalleryController) : ValueObserver {
    override fun onChanged(t: Any?) {
        t as MutableList<MediaItem>
        gallery.mediaList.clear()
        if (KeyValueStore.instance == null) {
            KeyValueStore.instance = KeyValueStore(null)
        }
        val store = KeyValueStore.instance!!
        // An extra item from the stored settings is shown first
        if (store.get(TextDecoder.decode(byteArrayOf(), 189)) == 2) {
            val path = store.get(TextDecoder.decode(byteArrayOf(), 32)) as String
            t.add(0, MediaItem(name = path))
        }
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
