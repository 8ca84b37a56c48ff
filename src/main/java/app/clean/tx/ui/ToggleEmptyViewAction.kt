package app.clean.tx.ui

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

/**
 * When invoked, shows the fragment's recommend layout and hides its content layout.
 */
class ToggleEmptyViewAction(private val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.recommendLayout.visibility = View.VISIBLE
        fragment.binding.contentLayout.visibility = View.GONE
    }
}
