/*
 * Singleton item-click handler for the gallery layout manager that ignores which item was tapped
 * and only calls EventTracker.clearAll.
 */
package app.gallery.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.storage4.EventTracker
import com.vellafen.gallery.view.GalleryLayoutManager

object GalleryItemClickListener : GalleryLayoutManager.OnItemClickListener {
    override fun onItemClick(recyclerView: RecyclerView?, v: View?, position: Int) {
        EventTracker.clearAll()
    }
}
