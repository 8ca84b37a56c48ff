/*
 * Builds an ad view from a subclass-supplied AdViewInfo, rendered inside a ScaledChildLayout.
 * createView needs a context, passes the activity on only if it is a FragmentActivity, and picks a
 * renderer by info.count. It then moves the rendered view's padding onto the wrapper and copies
 * size and mode from the info.
 */
package app.ad.view.builder

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdViewInfo
import ads.nativead.renderer.NativeAdRenderer
import app.ad.loader.task.LoggingAdCallback
import ads.nativead.render.AdHost
import androidx.lifecycle.LifecycleOwner
import app.render.DefaultAdRenderer
import app.render.EmbedAdGate
import app.view.ScaledChildLayout
import java.lang.ref.SoftReference

abstract class AdViewBuilder {

    @Throws(Exception::class)
    fun createView(
        adName: String,
        host: AdHost,
        success: NativeAdRenderer?,
        error: NativeAdRenderer?,
        callback: LoggingAdCallback
    ): View {
        val context = host.getContext() ?: throw Exception(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 10))
        val activityProvider = host.getActivity()?.let { if (it !is FragmentActivity) null else it }
        val info = newLoader(context, adName, activityProvider, callback)
        // When info.count is 4, the error renderer is used, or EmbedAdGate if it is null; any
        // other count uses the success renderer or DefaultAdRenderer.
        val loaderBS = when (info.count) {
            4 -> error ?: EmbedAdGate()
            else -> success ?: DefaultAdRenderer()
        }

        val wrap = ScaledChildLayout(context)

        // A just-created layout has not been laid out, so a listener is added; it removes itself
        // on the first layout, so onLayoutReady runs once, and its Boolean result is ignored.
        if (!wrap.isLaidOut || wrap.isLayoutRequested) {
            wrap.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    onLayoutReady()
                }
            })
        } else {
            onLayoutReady()
        }

        val layoutPair = loaderBS.createView(context, wrap, info)

        // The padding moves from the rendered view to the wrapper: a child padded 8 on each side
        // leaves the wrapper with 8 and the child with 0.
        wrap.setPadding(layoutPair.paddingStart, layoutPair.paddingTop, layoutPair.paddingEnd, layoutPair.paddingBottom)
        layoutPair.setPadding(0, 0, 0, 0)

        wrap.contentWidth = info.position
        wrap.contentHeight = info.index
        wrap.displayMode = info.count
        wrap.scale = 1f
        wrap.addView(layoutPair)

        return wrap
    }

    abstract fun getType(): String

    abstract fun onLayoutReady(): Boolean

    abstract fun newLoader(
        context: Context,
        adName: String,
        provider: LifecycleOwner?,
        callback: LoggingAdCallback
    ): AdViewInfo

    /**
     * The garbage collector may clear a SoftReference, so readers must handle get() returning
     * null.
     */
    @JvmField
    var cachedView: SoftReference<View>? = null
}
