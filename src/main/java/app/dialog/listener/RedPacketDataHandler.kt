/*
 * Subscribes a RedPacketTextObserver to the event LiveData it is given. The subscription is tied
 * to the dialog's view lifecycle.
 */
package app.dialog.listener

import lottery.animation.lifecycle.AnimationEvent
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketDataHandler(val dialog: RedPacketDialog) : (Any) -> Unit {
    /**
     * An argument that is not a MutableLiveData throws ClassCastException.
     */
    override fun invoke(v: Any) {
        (v as androidx.lifecycle.MutableLiveData<AnimationEvent>).observe(
            dialog.viewLifecycleOwner,
            RedPacketTextObserver<AnimationEvent>(this)
        )
    }
}
