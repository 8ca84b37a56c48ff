package app.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.nativead.renderer.NativeAdRenderer
import app.ad.model.AdViewInfo

/**
 * Renders a native ad with no template of its own: its media view in a frame, registered for clicks.
 */
class DefaultAdRenderer : NativeAdRenderer {
    override fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View {
        val frame = FrameLayout(context)
        (info.view.parent as? ViewGroup)?.removeView(info.view)
        frame.addView(info.view)
        info.clickListener?.let { frame.setOnClickListener(it) }
        info.viewMap?.consume(frame, listOf<View>(frame))
        return frame
    }
}
