/*
 * Handles a tap on a folder row: it logs the position and storage root, records an event, reads
 * the tapped item's label, then shows an ad through AdLoader. Only when the ad callback reports
 * ordinal 6 does it go on. If the fragment has no source tag, it routes to another screen with the
 * fragment's selection state, path, folder and label, then finishes the activity. Otherwise it
 * posts the label to the shared activity view model and dismisses the dialog.
 */
package app.background.dialog

import android.os.Environment
import android.view.View
import app.ad.callback.AdLoader
import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import app.wallpaper.model.category.CategoryItem
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/**
 * 文件夹项点击事件监听器
 */
class FolderItemClickListener(private val fragment: GalleryDialogFragment) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LogProvider.logger.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 0) + position)
        LogProvider.logger.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 151) + Environment.getExternalStorageDirectory().absolutePath)
        EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 141))
        // Expects the images LiveData to already hold a list; a null value throws here, and
        // position must lie within the list's bounds.
        val folderItemLabel: List<*> = fragment.viewModel().images.value!!
        // The item at position must be a CategoryItem; a null label becomes an empty string.
        val folderName: String = (folderItemLabel[position] as CategoryItem).label ?: ""
        val adKey: String = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 194)
        AdLoader.showAd(adKey, fragment.childFragmentManager) { adStatus ->
            // 仅处理序号为 6 的广告状态
            if (adStatus?.ordinal == 6) {
                val from: String? = fragment.sourceTag
                // Both a null and an empty tag take the routing branch.
                if (from.isNullOrEmpty()) {
                    // 页面已结束时不再跳转
                    if (fragment.requireActivity().isFinishing()) return@showAd
                    ARouter.getInstance()
                        .build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 243))
                        .withInt(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 64), fragment.selectedIndex)
                        .withInt(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 135), fragment.maxSelect)
                        .withString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 2), fragment.path)
                        .withString(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 157), fragment.folder)
                        .withString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 23), folderName)
                        .navigation()
                    // 结束当前页面
                    fragment.requireActivity().finish()
                } else {
                    // 先加载内容
                    fragment.activityViewModel.imagePath.value = folderName
                    // 再关闭自己
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
