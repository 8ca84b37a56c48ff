/*
 * Extends a news item with the SDK ad record, an optional click hook and action text.
 */
package app.cpu.ads.model

import android.view.View
import app.cache.disk.NewsItem
import com.baidu.mobads.sdk.api.IBasicCPUData
import io.reactivex.rxjava3.functions.Consumer

class NativeCpuAd: NewsItem() {
    /**
     * Must be set before any click or bind reaches it, or Kotlin throws.
     */
    lateinit var cpuData: IBasicCPUData
    var clickListener: Consumer<View>? = null
    var actionText: String = ""

    companion object
}
