package app.feature.ui.marquee

import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import app.dispatch.MutableValue
import lottery.animation.lifecycle.AnimationEvent

class GoldBinder(@JvmField val lifecycleOwner: LifecycleOwner, @JvmField val goldView: MySelfGoldView, amount: Float) : (MutableValue<AnimationEvent>) -> Unit{
    
    override fun invoke(liveData: MutableValue<AnimationEvent>) {
        liveData.observe(lifecycleOwner, GoldObserver<AnimationEvent>(this))
    }
}
