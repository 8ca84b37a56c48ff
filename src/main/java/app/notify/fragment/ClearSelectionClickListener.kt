package app.notify.fragment

import android.view.View
import app.databinding.AlbumGuideLayouts
import app.notify.viewmodel.DialogShareViewModel
import app.proxy.cache.EventDispatcher
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment
import notification.relay.NotificationRelayService

internal class ClearSelectionClickListener(private val fragment: NotifyContentFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 195))
        NotificationRelayService.run {
            sendCancel(
                fragment.requireContext(),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 186),
                ""
            )
        }
        val selectedItems = fragment.adapter.getSelectedItems()
        if (selectedItems.size == fragment.adapter.getItems().size) {
            (fragment.mBinding as AlbumGuideLayouts).run {
                bottomLayout.visibility = View.VISIBLE
                bottomBar.reset()
            }
        } else {
            val adapter = fragment.adapter
            adapter.getItems().removeAll(selectedItems)
            adapter.getSelector().items.removeAll(selectedItems.toSet())
            adapter.notifyDataSetChanged()
            (fragment.mModel as DialogShareViewModel)
                .selectState.value = true
        }
    }
}
