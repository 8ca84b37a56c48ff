package app.feature.ui.marquee

import androidx.lifecycle.LifecycleOwner
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import app.dispatch.O00O0_2

class GoldBinder(@JvmField val lifecycleOwner: LifecycleOwner, @JvmField val goldView: MySelfGoldView, amount: Float) : (O00O0_2<Any>) -> Unit{
    
    override fun invoke(liveData: O00O0_2<Any>) {
        liveData.observe(lifecycleOwner, GoldObserver<Any>(this))
    }
}
