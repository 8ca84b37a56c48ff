package app.background.dialog

import app.ad.status.ActivityLayoutUtils
import app.bg.popup.FolderPopup
import app.wallpaper.model.category.CategoryItem
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/**
 * 文件夹切换观察者
 */
class FolderChangeObserver<T>(private val fragment: GalleryDialogFragment) : oooooOo.ooooOooO.oO0O0O0_2<T> {
    override fun onChanged(list: T) {
        val items: List<CategoryItem> = list as List<CategoryItem>
        fragment.popupWindow = FolderPopup(fragment.requireActivity(), items)
        val popup: FolderPopup? = fragment.popupWindow
        if (popup != null) {
                popup.setAnimationStyle(ActivityLayoutUtils.imageFolderAnimator)
            val adapter = popup.folderAdapter
                adapter.callback = fragment
                popup.dismissListener = fragment
            }
        }
}
