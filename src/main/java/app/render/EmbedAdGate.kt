package app.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ads.nativead.renderer.NativeAdRenderer
import app.ad.model.AdViewInfo

/**
 * Renders a feed (template) ad: the SDK's own view, as it is.
 */
class EmbedAdGate : NativeAdRenderer {
    override fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View {
        (info.view.parent as? ViewGroup)?.removeView(info.view)
        return info.view
    }
}
