package app.feature.ui.marquee

import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import app.dispatch.MutableValue as O00O0_2
import lottery.animation.lifecycle.AnimationEvent

class GoldBinder(@JvmField val lifecycleOwner: LifecycleOwner, @JvmField val goldView: MySelfGoldView, amount: Float) : (O00O0_2<AnimationEvent>) -> Unit{
    
    override fun invoke(liveData: O00O0_2<AnimationEvent>) {
        liveData.observe(lifecycleOwner, GoldObserver<AnimationEvent>(this))
    }
}
