/*
 * A single shared listener that clears all tracked events on any item click, ignoring which view
 * or position was tapped.
 */
package app.gallery.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.storage4.EventTracker
import com.vellafen.gallery.view.GalleryLayoutManager

object PhotoItemClickListener : GalleryLayoutManager.OnItemSelectedListener {
    override fun onItemClick(parent: RecyclerView?, itemView: View?, position: Int) {
        EventTracker.clearAll()
    }
}
