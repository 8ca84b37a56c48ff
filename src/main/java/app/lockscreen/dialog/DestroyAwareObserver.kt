package app.lockscreen.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.events.bus.MessageBus
import app.lifecycle.StateChangeObserver
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import my.ep.uf.Asud

/**
 * Registers the activity with the message bus on create. On destroy it unregisters the activity
 * and removes this observer from the lifecycle through an [ObscureLifecycleEventObserverWrapper].
 */
internal class DestroyAwareObserver(
    private val activity: Asud,
    private val lifecycle: Lifecycle,
) : StateChangeObserver {
    override fun onStateChanged(layoutProvider: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> MessageBus.instance().register(activity)
            Lifecycle.Event.ON_DESTROY -> {
                MessageBus.instance().unregister(activity)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
            else -> Unit
        }
    }
}
