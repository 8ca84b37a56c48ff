/*
 * A function object that subscribes a GoldObserver to a LiveData of AnimationEvent, tied to
 * lifecycleOwner, so delivery follows that owner's lifecycle.
 */
package app.feature.ui.marquee

import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import androidx.lifecycle.MutableLiveData
import lottery.animation.lifecycle.AnimationEvent

class GoldBinder(@JvmField val lifecycleOwner: LifecycleOwner, @JvmField val goldView: MySelfGoldView, amount: Float) : (MutableLiveData<AnimationEvent>) -> Unit{
    
    override fun invoke(liveData: MutableLiveData<AnimationEvent>) {
        liveData.observe(lifecycleOwner, GoldObserver<AnimationEvent>(this))
    }
}
