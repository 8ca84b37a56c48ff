package app.cpu.ads.model

import android.view.View
import app.cache.disk.NewsItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import oooooOo.oOoOoo.oOOO00Oo.o00Oo

class NativeCpuAd: NewsItem() {
    lateinit var cpuData: IBasicCPUData
    var clickListener: o00Oo<View>? = null
    var actionText: String = ""

    companion object
}
