package app.gallery.ui

import androidx.lifecycle.Observer
import app.gallery.data.entity.MediaItem
import org.lanbetec.preview.PreviewActivity

/** Puts the tab's recycle-bin items into the preview pager and opens it on the item that was tapped. */
class NfFragmentScenesPreAppInstallBinding(private val activity: PreviewActivity) : Observer<List<MediaItem>> {
    override fun onChanged(value: List<MediaItem>) {
        activity.items.clear()
        activity.items.addAll(value)
        activity.currentIndex = value.indexOf(activity.previewItem).coerceAtLeast(0)
        activity.adapter.setData(activity.items)
        activity.adapter.notifyDataSetChanged()
        activity.binding.viewPager.setCurrentItem(activity.currentIndex, false)
        PageIndicatorUpdater(activity).update()
    }
}
