package app.core.lib.base.app.global

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs posted work on the main thread once [owner] is started; work posted after the owner is destroyed is dropped.
 */
class LifecycleRunner(private val owner: LifecycleOwner) {

    private val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        handler.post {
            val lifecycle = owner.lifecycle
            when {
                lifecycle.currentState == Lifecycle.State.DESTROYED -> Unit
                lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> block()
                else -> lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_START) {
                            lifecycle.removeObserver(this)
                            block()
                        } else if (event == Lifecycle.Event.ON_DESTROY) {
                            lifecycle.removeObserver(this)
                        }
                    }
                })
            }
        }
    }
}
