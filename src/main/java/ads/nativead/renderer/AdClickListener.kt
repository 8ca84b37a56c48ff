package ads.nativead.renderer

import android.view.View
import app.ad.model.AdViewInfo

/**
 * Click on a native ad's click target: handed on to the ad's own click listener.
 */
class AdClickListener(private val info: AdViewInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        info.clickListener?.onClick(v)
    }
}
