/*
 * Reacts to a new media list for RecycledPhotoFragment. It replaces the fragment's items with the
 * list and counts the selected items that are present and whose title matches the fragment's type.
 * It writes that count into the label and keeps the select-all checkbox and the allSelected flag
 * in step. It then refreshes the adapter.
 */
package app.gallery.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.text.codec.decode.StringDecoder as TextDecoder
import app.core.view.text.TextBuilderUtil
import app.gallery.data.entity.MediaItem

class SelectionCountObserver<T>(
    val fragment: RecycledPhotoFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast checks only that t is a List, not its element type, so this observer must be
        // attached to MediaItem list data.
        val list = t as List<MediaItem>
        fragment.items.clear()
        fragment.items.addAll(list)
        var selectCount = 0
        // For example, 3 selected items of which 2 are in the list with a matching title give a
        // count of 2.
        for (item in fragment.selectedItems) {
            if (list.contains(item)
                && item.title == RecycledPhotoFragment.getType(fragment)
                && item.title == RecycledPhotoFragment.getType(fragment)
            ) {
                selectCount++
            }
        }
        val view: TextView = RecycledPhotoFragment.bindingOf(fragment).tvSelectCount
        // The label is a decoded prefix plus more decoded text, then the count, then a fixed
        // counter character.
        view.text = TextBuilderUtil.decodeToBuilder(byteArrayOf(), 93, view)
            .append(TextDecoder.decode(byteArrayOf(), 117))
            .append(selectCount)
            .append('\u5f20')
            .toString()

        // The non-empty test stops an empty selection, where 0 equals 0, from checking the box.
        if (selectCount == fragment.selectedItems.size
            && !fragment.allSelected
            && !fragment.selectedItems.isEmpty()
        ) {
            val checkView: ImageView = RecycledPhotoFragment.bindingOf(fragment).selectAllCheck
            checkView.background = fragment.resources.getDrawable(
                CleanupDrawables.cleanupx_checkbox_selected,
                null
            )
            fragment.allSelected = true
        } else if (selectCount != fragment.selectedItems.size) {
            if (fragment.allSelected) {
                val checkView: ImageView = RecycledPhotoFragment.bindingOf(fragment).selectAllCheck
                checkView.background = fragment.resources.getDrawable(
                    CleanupDrawables.cleanupx_checkbox_white_unselectd,
                    null
                )
                fragment.allSelected = false
            }
        }
        // A full refresh is used because the items list was replaced in place.
        fragment.adapter.notifyDataSetChanged()
    }
}
