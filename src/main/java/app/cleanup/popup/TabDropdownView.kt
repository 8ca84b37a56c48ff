/*
 * Builds a tab header from an inflated layout that shows the current group's title and opens a
 * sort popup listing that group's toggles. setupWithTabLayout fills in the title and the popup's
 * adapter. showPopup opens the popup and switches the arrow to point up. The TabDismissListener
 * attached in init switches the arrow back down when the popup closes.
 */
package app.cleanup.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dialog.options.NamedToggle
import app.cleanup.res.CameraPresenter
import app.cleanup.res.CleanupLayouts
import app.cleanup.res.CleanupResources
import app.framework.AppComponentHolder

/**
 * Single-button tab selector with popup menu.
 * Shows the current tab name. Expands arrow when opening. Collapses arrow when closing.
 */
class TabDropdownView(context: Context) : LinearLayout(context) {

    @JvmField
    var tabGroup: TabGroup? = null

    @JvmField
    var title: TextView? = null

    @JvmField
    var expandIcon: ImageView? = null

    @JvmField
    var popupWindow: SortPopupWindow? = null

    init {
        LayoutInflater.from(context).inflate(CleanupLayouts.cleanup_tabs, this, true)
        title = findViewById(CameraPresenter.tab_name)
        expandIcon = findViewById(CameraPresenter.expand_icon)
        popupWindow = SortPopupWindow(context).apply {
            // The listener is registered once, at construction, so the arrow is reset however the
            // popup gets dismissed.
            setOnDismissListener(TabDismissListener(this@TabDropdownView))
        }
    }

    fun showPopup() {
        // Drops the popup 18dp below this view
        popupWindow?.showAsDropDown(
            this, 0,
            ((AppComponentHolder.baseAppComponent.appContext().resources.displayMetrics.density * 18.0f) + 0.5f).toInt()
        )
        expandIcon?.setBackgroundResource(CleanupResources.cleanup_icon_arrow_up_white)
    }

    fun setupWithTabLayout(tabMenu: TabGroup?) {
        this.tabGroup = tabMenu
        title?.text = tabMenu?.title
        val items = tabMenu?.items
        // A null group skips this block and keeps the popup's previous list, while the title above
        // is still set to null.
        if (items != null) {
            popupWindow?.let { popup ->
                popup.adapter.setData(items)
                popup.adapter.notifyDataSetChanged()
            }
        }
    }

    data class TabGroup(
        var title: String,
        var items: List<NamedToggle>
    )
}
