package app.lifecycle.hub

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Posts work to the main thread for a lifecycle owner; the work is dropped once the owner is destroyed. */
class ObserverHub private constructor(private val owner: LifecycleOwner) {

    fun post(task: Runnable) {
        handler.post {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) task.run()
        }
    }

    companion object {
        private val handler = Handler(Looper.getMainLooper())

        fun of(owner: LifecycleOwner): ObserverHub = ObserverHub(owner)
    }
}
