package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells [listener] when the Home key is pressed (the system-dialogs close broadcast, or the given
 * action), for as long as the lifecycle owner passed to [observe] lives.
 */
class KHReceiver(private val action: String, private val listener: Listener) : BroadcastReceiver(),
    LifecycleEventObserver {

    constructor(listener: Listener) : this(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, listener)

    interface Listener {
        fun onMessage(param: String)
    }

    private var context: Context? = null

    fun observe(owner: LifecycleOwner) {
        if (context != null || owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val ctx = when (owner) {
            is Context -> owner
            is androidx.fragment.app.Fragment -> owner.requireContext()
            else -> return
        }
        context = ctx.applicationContext
        context?.registerReceiver(this, IntentFilter(action))
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            context?.unregisterReceiver(this)
            context = null
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        listener.onMessage(intent.getStringExtra("reason") ?: intent.action ?: "")
    }
}
