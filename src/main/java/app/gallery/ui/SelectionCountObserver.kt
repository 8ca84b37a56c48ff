package app.gallery.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.core.text.codec.decode.StringDecoder as TextDecoder
import app.core.view.text.TextBuilderUtil
import app.gallery.common.util.ContextUtils
import app.gallery.ui.data.entity.MediaItem

class SelectionCountObserver<T>(
    val fragment: RecycledPhotoFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val list = t as List<MediaItem>
        fragment.selectedItems.clear()
        fragment.selectedItems.addAll(list)
        var selectCount = 0
        for (item in fragment.allItems) {
            if (list.contains(item)
                && item.type == RecycledPhotoFragment.getType(fragment)
                && item.type == RecycledPhotoFragment.getType(fragment)
            ) {
                selectCount++
            }
        }
        val view: TextView = RecycledPhotoFragment.getBinding(fragment).tvSelectCount
        view.text = TextBuilderUtil.decodeToBuilder(byteArrayOf(), 93, view)
            .append(TextDecoder.decode(byteArrayOf(), 117))
            .append(selectCount)
            .append('\u5f20')
            .toString()

        if (selectCount == fragment.allItems.size
            && !fragment.isAllSelected
            && !fragment.allItems.isEmpty()
        ) {
            val checkView: ImageView = RecycledPhotoFragment.getBinding(fragment).ivSelectAll
            checkView.background = ContextUtils.getAppResources().getDrawable(
                Drawables.cleanupx_checkbox_selected,
                null
            )
            fragment.isAllSelected = true
        } else if (selectCount != fragment.allItems.size) {
            if (fragment.isAllSelected) {
                val checkView: ImageView = RecycledPhotoFragment.getBinding(fragment).ivSelectAll
                checkView.background = ContextUtils.getAppResources().getDrawable(
                    Drawables.cleanupx_checkbox_white_unselectd,
                    null
                )
                fragment.isAllSelected = false
            }
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
