/*
 * Contract for turning an ad's data into a view placed under the given parent.
 */
package ads.nativead.renderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdViewInfo

interface NativeAdRenderer {
    // 获取native广告view
    fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View
}
