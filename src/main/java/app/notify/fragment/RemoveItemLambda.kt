package app.notify.fragment

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment
import notification.relay.NotificationRelayService
import app.notification.state.NotificationTracker

internal class RemoveItemLambda(private val fragment: NotifyContentFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = fragment.adapter.getItems()[position]
        fragment.adapter.run {
            getItems().remove(item)
            NotificationTracker.removeNotification(item)
            NotificationRelayService.sendCancel(
                fragment.requireContext(),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 237),
                item.mimeType
            )
            notifyItemRemoved(position)
        }
    }
}
