/*
 * Binds recycled media rows. Each row shows a checkbox that reflects whether the item is in the
 * shared ImageSelection set, a days-since-taken label, the image loaded with Glide and a badge
 * shown only for one title. Clicks go two ways: a click on the whole row goes to the base
 * adapter's itemClickListener, and a click on the selection area goes to itemListener. Both pass
 * the row's layout position and its bound item. boundItem is set only in bindData, so a click that
 * arrives before the first bind reads an uninitialized lateinit property and throws.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.setOnDebouncedClick
import app.gallery.data.entity.MediaItem
import app.gallery.task.ImageSelection
import app.gallery.ui.AlbumGuideLayouts
import app.gallery.ui.CleanupDrawables
import app.gallery.ui.binding.RecycledItemBinding
import app.gallery.util.DateUtils
import com.bumptech.glide.Glide
import app.ui.base2.BaseBindingAdapter
import strings.codec.StringDecoder

/**
 * Adapter for recycled items in cleanup module
 */
class CleanupRecycledAdapter : BaseBindingAdapter<MediaItem>() {
    
    /**
     * A separate callback type, so the selection area can report clicks apart from the base
     * adapter's row listener.
     */
    interface ItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
    
    /**
     * While this is null, clicks on the selection area are ignored.
     */
    var itemListener: ItemClickListener<MediaItem>? = null
    
    /**
     * The layout is inflated with attachToParent false, because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(
            AlbumGuideLayouts.cleanupx_item_recycled,
            parent,
            false
        )
        return RecycledViewHolder(view)
    }
    
    /**
     * Declared inner so the click lambdas can read itemListener and itemClickListener from the
     * enclosing adapter.
     */
    inner class RecycledViewHolder(view: View) : BindingViewHolder(view) {

        // The row's item (the list is held by the multi-type adapter this binder is registered with)
        lateinit var boundItem: MediaItem
        
        /**
         * Listeners are attached once, when the holder is created, not on every bind. They read
         * layoutPosition and boundItem only when the click happens, so a reused holder reports the
         * row it currently shows.
         */
        init {
            // Clicks on the whole item go to the base adapter's listener
            view.setOnDebouncedClick { clickedView ->
                itemClickListener?.let { listener ->
                    val position = layoutPosition
                    val item = boundItem
                    listener.onItemClick(clickedView, position, item)
                }
            }
            // Clicks on the selection area go to itemListener
            (binding as RecycledItemBinding).layoutSelectedReycle.setOnDebouncedClick { clickedView ->
                itemListener?.let { listener ->
                    val position = layoutPosition
                    val item = boundItem
                    listener.onItemClick(clickedView, position, item)
                }
            }
        }
        
        override fun bindData(item: Any) {
            val mediaItem = item as MediaItem
            boundItem = mediaItem
            
            // If selectedItems has no value yet, the comparison with true treats the item as
            // unselected. Both branches set a background, so a reused holder never keeps the
            // previous row's checkbox state.
            if (ImageSelection.getInstance().selectedItems.value?.contains(mediaItem) == true) {
                (binding as RecycledItemBinding).ivCheckbox.setBackgroundResource(
                    CleanupDrawables.cleanupx_checkbox_selected
                )
            } else {
                (binding as RecycledItemBinding).ivCheckbox.setBackgroundResource(
                    CleanupDrawables.cleanupx_checkbox_unselected
                )
            }
            
            // Days since the item was taken
            mediaItem.dateTaken?.let { dateTaken ->
                (binding as RecycledItemBinding).tvDays.text = buildString {
                    // The label is the whole-day count from DateUtils.daysSince followed by a
                    // decoded suffix string.
                    append(DateUtils.daysSince(mediaItem.dateTaken).toString())
                    append(StringDecoder.decode(byteArrayOf(), 122))
                }
            }
            
            // Load the image
            Glide.with((binding as RecycledItemBinding).ivCover)
                .load(mediaItem.path)
                .into((binding as RecycledItemBinding).ivCover)
            
            // Badge is shown only for items whose title matches
            if (mediaItem.title == StringDecoder.decode(byteArrayOf(), 160)) {
                (binding as RecycledItemBinding).ivBadge.visibility = View.VISIBLE
            } else {
                (binding as RecycledItemBinding).ivBadge.setVisibility(View.GONE)
            }
        }
    }
}
