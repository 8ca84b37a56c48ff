/*
 * Handles the delete-selected button: it reads the shared selection from SelectionRepository,
 * reports an analytics event labeled by the view model's sortMode, then opens a confirm dialog
 * through the fragment's tabFactory. On agree, it requests deletion of each item and trims
 * matching items from the page's selection, republishing it after each removal. It also posts a
 * ClassifyItem event per item, then removes the items from the repository and refreshes liveItems.
 * On cancel it only logs the dismissal.
 */
package app.cleanup.sort

import android.view.View
import app.functional.MediaEntry
import app.analytics.EventLogger
import app.cleanup.classify.item.ClassifyItem
import app.selection.SelectionRepository
import app.proxy.cache.EventDispatcher
import app.strings.calls.core.impl.DecodedCalls
import app.strings.decode.core.impl.StringDecoder
import codec.text.TextDecoder
import org.greenrobot.eventbus.EventBus

/**
 * 清理页“删除所选”点击处理：上报当前分类后弹出确认对话框，确认时删除所选条目并同步页面数据。
 */
class RemoveSelectedClickListener(
    val fragment: CleanDocumentFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val selectedItems = SelectionRepository.instance.selectedItems

        // With nothing selected, no event is reported and no dialog is shown.
        if (selectedItems.isEmpty()) {
            return
        }

        val mode = CleanDocumentFragment.viewModelOf(fragment).sortMode
        // Sort modes 2 and 4 each get their own label, and every other value falls back to one
        // shared default.
        val tabName = when (mode) {
            2 -> TextDecoder.decode(byteArrayOf(), 197)
            4 -> StringDecoder.decode(byteArrayOf(), 196)
            else -> StringDecoder.decode(byteArrayOf(), 118)
        }
        // The same tabName is passed to newParams and also stored under a separate key before the
        // report is sent.
        val params = DecodedCalls.newParams(byteArrayOf(), 145, tabName)
        params.put(StringDecoder.decode(byteArrayOf(), 208), tabName)
        DecodedCalls.report(byteArrayOf(), 172, EventDispatcher, params)

        fragment.tabFactory.showTabDialog(fragment.requireActivity(),
            selectedItems, agreeCallback = {
                val currentMode = CleanDocumentFragment.viewModelOf(fragment).sortMode
                val sectionName = TextDecoder.decode(byteArrayOf(), 127)
                val currentTabName = when (currentMode) {
                    // The mode is read again when the user answers, so the label reflects the sort
                    // mode at that moment rather than at click time.
                    2 -> TextDecoder.decode(byteArrayOf(), 197)
                    4 -> StringDecoder.decode(byteArrayOf(), 196)
                    else -> StringDecoder.decode(byteArrayOf(), 118)
                }
                EventLogger.logDismiss(sectionName, currentTabName)

                for (item in selectedItems) {
                    // Deletion is requested for every selected item, whether or not it belongs to
                    // the page's current selection.
                    CleanDocumentFragment.requestDelete(fragment, item)

                    // 条目属于当前页面时，从页面中移除并扣减页面的总大小
                    if (CleanDocumentFragment.viewModelOf(fragment).selection?.entries?.contains(item) == true) {
                        (CleanDocumentFragment.viewModelOf(fragment).selection?.entries as MutableList<MediaEntry>).remove(item)
                        // The page size shrinks by the item's offset, so a size of 1000 with an
                        // offset of 200 leaves 800.
                        CleanDocumentFragment.viewModelOf(fragment).selection?.size =
                            CleanDocumentFragment.viewModelOf(fragment).selection?.size!! - item.offset
                        // Reassigning the value pushes the updated selection to observers once per
                        // removed item.
                        CleanDocumentFragment.viewModelOf(fragment).itemEvents.value =
                            CleanDocumentFragment.viewModelOf(fragment).selection
                    }
                    // One event is posted per selected item, including items that were not in the
                    // page.
                    EventBus.getDefault().post(
                        ClassifyItem(
                            4,
                            CleanDocumentFragment.viewModelOf(fragment).selection!!
                        )
                    )
                }
                val selectionRepository = SelectionRepository.instance
                selectionRepository.selectedItems.removeAll(selectedItems)
                selectionRepository.liveItems.setValue(selectionRepository.selectedItems)
            },
            cancelCallback = {
                val currentMode = CleanDocumentFragment.viewModelOf(fragment).sortMode
                val sectionName = TextDecoder.decode(byteArrayOf(), 107)
                val currentTabName = when (currentMode) {
                    // Cancel uses the same mode-to-label mapping and differs only in the section
                    // name decoded just above.
                    2 -> TextDecoder.decode(byteArrayOf(), 197)
                    4 -> StringDecoder.decode(byteArrayOf(), 196)
                    else -> StringDecoder.decode(byteArrayOf(), 118)
                }
                EventLogger.logDismiss(sectionName, currentTabName)
            },
            ""
        )
    }
}
