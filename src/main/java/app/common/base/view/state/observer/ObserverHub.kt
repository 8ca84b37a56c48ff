package app.common.base.view.state.observer

import android.view.View
import android.view.ViewGroup

/** Brings a loading-state layout's empty or error view back to its hidden state: out of the layout until shown. */
object ObserverHub {
    @JvmStatic
    fun updateStateView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
