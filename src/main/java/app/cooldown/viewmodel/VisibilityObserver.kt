/*
 * Reacts to a Boolean value: when CallHelper reports a match, the tips text and 0 go to a helper;
 * otherwise the tips layout root is hidden, but only while the text is visible.
 */
package app.cooldown.viewmodel

import android.view.View
import app.dispatch.ValueObserver
import app.support.calls.CallHelper

class VisibilityObserver<T>(
    private val holder: CoolDownFragment
) : ValueObserver {

    override fun onChanged(value: Any?) {
        val visible = CallHelper.matchesValue(byteArrayOf(61, 73), 84, value as Boolean?)

        if (visible) {
            CallHelper.invokeWithInt(byteArrayOf(), 163, holder.requireBinding().tipsLayout.tipsText, 0)
        } else {
            if (holder.requireBinding().tipsLayout.tipsText.visibility == View.VISIBLE) {
                // INVISIBLE keeps the layout's space, unlike GONE.
                holder.requireBinding().tipsLayout.root.visibility = View.INVISIBLE
            }
        }
    }

}
