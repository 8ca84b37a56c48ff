/*
 * Rebuilds the gallery dialog's folder popup each time the observed value changes, then wires the
 * fragment in as both the folder adapter's callback and the popup's dismiss listener.
 */
package app.background.dialog

import androidx.lifecycle.Observer
import app.R
import app.bg.popup.FolderPopup
import app.wallpaper.model.category.CategoryGroup
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/**
 * 文件夹切换观察者
 */
class FolderChangeObserver<T>(private val fragment: GalleryDialogFragment) : Observer<T> {
    override fun onChanged(list: T) {
        // Unchecked cast: a non-List value throws ClassCastException here, while element types go
        // unchecked until the items are read.
        val items: List<CategoryGroup> = list as List<CategoryGroup>
        fragment.popupWindow = FolderPopup(fragment.requireActivity(), items)
        val popup: FolderPopup? = fragment.popupWindow
        if (popup != null) {
                popup.setAnimationStyle(R.style.change_bg_image_folder_animator)
            val adapter = popup.folderAdapter
                adapter.callback = fragment
                popup.dismissListener = fragment
            }
        }
}
