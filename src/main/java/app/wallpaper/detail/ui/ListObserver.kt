/*
 * Pushes each emitted list into the fragment's RecyclerView MultiTypeAdapter, with null entries
 * dropped and the whole list redrawn.
 */
package app.wallpaper.detail.ui

import androidx.lifecycle.Observer
import com.drakeet.multitype.MultiTypeAdapter

class ListObserver<T>(private val mine: WallpaperTabFragment) : Observer<List<T>> {

    override fun onChanged(value: List<T>) {
        (mine.binding.RecyclerView.adapter as MultiTypeAdapter).apply {
            items = value.filterNotNull()
            // Full refresh, because no diff against the previous items is computed.
            notifyDataSetChanged()
        }
    }

}
