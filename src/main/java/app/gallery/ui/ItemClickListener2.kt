package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.text.codec.internal.StringDecoder
import app.proxy.cache.EventDispatcher
import com.vellafen.gallery.view.GalleryLayoutManager

/**
 * Item listener for the gallery layout manager that reports the same event for every item.
 */
object ItemClickListener2 : GalleryLayoutManager.o0o00_2 {
    override fun o00Oo(recyclerView: RecyclerView, itemView: View, position: Int) {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 50))
    }
}
