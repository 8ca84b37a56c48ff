/*
 * Shows the given category groups in a focusable popup that spans the screen width and 70% of its
 * height, listed vertically in a RecyclerView through a FolderAdapter. Touches outside the popup
 * reach TouchDismissListener, which calls dismiss. The overridden dismiss resets the activity
 * window alpha and then notifies the optional dismissListener.
 */
package app.bg.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.base.ui.core.config.dialog.DialogSize
import app.folder.adapter.FolderAdapter
import app.wallpaper.model.category.CategoryGroup

class FolderPopup(val activity: Activity, val folders: List<CategoryGroup>) : PopupWindow() {

    val folderList: RecyclerView
    val folderAdapter: FolderAdapter

    init {

        val view: View = LayoutInflater.from(activity).inflate(R.layout.change_bg_popwindow_folder, null)
        folderList = view.findViewById(R.id.rv_main_imageFolders)!!
        folderList.layoutManager = LinearLayoutManager(this.activity)
        folderAdapter = FolderAdapter(this.activity, folders)
        folderList.adapter = folderAdapter


        contentView = view
        width = DialogSize.screenWidth()
        // For a 2000 px tall screen this gives 1400 px; toInt drops any fraction.
        height = (DialogSize.screenHeight()*0.7).toInt()
        setBackgroundDrawable(ColorDrawable())

        isOutsideTouchable = true
        isFocusable = true
        // The interceptor sees touches before the content does, and dismisses on ACTION_OUTSIDE.
        setTouchInterceptor(TouchDismissListener(this))
    }

    var dismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    override fun dismiss() {
        super.dismiss()

        // 还原背景
        val layoutParams = activity.window.attributes
        layoutParams.alpha = 1.0f
        activity.window.attributes = layoutParams

        // Runs last, so the listener sees the popup closed and the window already at full opacity.
        dismissListener?.onDismiss()
    }
}
