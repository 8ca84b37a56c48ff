/*
 * Casts each emitted value to AnimationEvent. Only when isUpdate() is true does it write the
 * event's name into the binder's goldView gold text, and all other events are ignored.
 */
package app.feature.ui.marquee

import androidx.lifecycle.Observer
import lottery.animation.lifecycle.AnimationEvent

class GoldObserver<T>(
    @JvmField val goldBinder : GoldBinder
) : Observer<T> {
    
    override fun onChanged(value: T) {
        val animationEvent : AnimationEvent = value as AnimationEvent
        when(animationEvent.isUpdate()) {
            true -> {
                goldBinder.goldView.myselfGold.text = "${animationEvent.name}"
            }
            else -> {
            }
        }
    }
}
