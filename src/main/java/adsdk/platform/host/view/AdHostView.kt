package adsdk.platform.host.view

import android.app.Activity
import android.view.View

/** Where the ad SDK puts an ad's view. */
interface AdHostView {
    fun addADView(adView: View?, adId: String)

    fun getActivity(): Activity?
}
