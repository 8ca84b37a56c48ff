/*
 * Connects an ad host interface to a NativeHost held by soft reference. Ad views are put into that
 * host's parent container, and the activity or context is found either from the host itself or
 * from that container.
 */
package ads.nativead.render

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import ads.nativead.host.NativeHost
import adsdk.platform.host.view.AdHostView
import adsdk.util.text.codec.strings.StringDecoder
import guard.text.TextGuard
import java.lang.ref.SoftReference

class AdHost : AdHostView {


    /**
     * Callers must assign this before use. The host can also be cleared at any time, so every
     * lookup through getHostView may return null.
     */
    var viewRef: SoftReference<NativeHost>? = null;

    override fun addADView(adView: View?, adId: String) {
        if (adView == null) throw Exception(StringDecoder.decode(byteArrayOf(), 240) + adId + "]")
        val hostView = getHostView();
        // Throws when the host is gone or has no parent. Otherwise the container's existing views
        // are removed, so only the new ad remains.
        val container = hostView?.getParent() ?: throw Exception(TextGuard.decode(byteArrayOf(), 67) + adId + "]")
        container.removeAllViews()
        container.addView(adView)
    }

    override fun getActivity(): Activity? {
        val hostView = getHostView()

        var currentActivity = hostView?.getActivity() ?: run {
            // Fallback when the host gives no activity: the container context is returned if it is
            // an Activity, or a ContextWrapper's base context only if that base is an Activity.
            // Only one level is unwrapped.
            val containerContext = getHostView()?.getParent()?.getContext()

            when (containerContext) {
                is Activity -> {
                    containerContext;
                }
                is ContextWrapper -> {
                    val contextWrapper: ContextWrapper = containerContext
                    val baseContext: Context? = contextWrapper.baseContext
                    if (baseContext is Activity) baseContext else null
                }
                else -> null
            }
        }
        return currentActivity;
    }

    fun getContext(): Context? {
        val hostView = getHostView();
        // Unlike getActivity, this returns the container's context even when it is not an
        // Activity.
        return hostView?.getActivity() ?: getHostView()?.getParent()?.getContext();
    }

    fun getHostView(): NativeHost? {
        return viewRef?.get();
    }
}
