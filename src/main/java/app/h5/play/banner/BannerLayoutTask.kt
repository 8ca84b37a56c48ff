/*
 * Builds a rounded-background FrameLayout inside a WebView, positions it from anchor coordinates,
 * then asks SplashAdController to show an ad in it. It first decides whether a bottom inset
 * applies, using a resource flag that a reflective string lookup may override, and reads that
 * inset's size. It then rescales the anchor from app display coordinates to real-screen
 * coordinates to get the container's width and offsets. Ad results return to the listener through
 * AdResultCallback.
 */
package app.h5.play.banner

import ads.splash.SplashAdController
import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import app.core.ads.splash.config.store.ConfigStore
import app.core.strings.StringDecoder
import app.ui.core.widget.drawable.GuideBackgroundDrawable
import app.tallara.TallaRaActivity
import base.util.view.display.dpToPx
import codec.strings.StringCodec

class BannerLayoutTask(
    val adListener: TallaRaActivity.TallaRaCallback,
    val hostContext: Context,
    val webView: WebView,
    val anchorY: Int, //  px
    val anchorX: Int
) : Runnable {

    override fun run() {
        val container = FrameLayout(hostContext)
        //  做一件事  计算广告位
        val realMetrics = DisplayMetrics()
        (hostContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
            realMetrics
        )
        // ke4 stays false unless the resource exists and is true, or the reflective lookup below
        // sets it.
        var ke4 = false
        val applicationContext = hostContext.applicationContext
        val resId = applicationContext.resources.getIdentifier(
            StringCodec.decode(byteArrayOf(), 128),
            StringDecoder.decode(byteArrayOf(), 10),
            StringDecoder.decode(byteArrayOf(), 29)
        )
        // getIdentifier returns 0 when no resource matches, so only a positive id is read.
        if (resId > 0) {
            ke4 = applicationContext.resources.getBoolean(resId)
        }
        var show: String? = null
        // A reflective lookup may override the resource flag
        try {
            @SuppressLint("PrivateApi") val clz =
                Class.forName(StringCodec.decode(byteArrayOf(), 154))
            show = clz.getMethod(StringDecoder.decode(byteArrayOf(), 24), String::class.java)
                .invoke(clz, StringDecoder.decode(byteArrayOf(), 27)) as String
            // Any other returned value, or an exception from the lookup, leaves ke4 as the
            // resource set it.
            if (StringCodec.decode(byteArrayOf(), 53) == show) {
                ke4 = false
            } else if (StringCodec.decode(byteArrayOf(), 114) == show) {
                ke4 = true
            }
        } catch (ignored: Exception) {
        }

        // bottomH is subtracted in the height steps below, so it stays 0 unless ke4 is true and
        // the dimension resource exists.
        var bottomH = 0

        if (ke4) {
            val resourceId = applicationContext.resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), 201),
                StringCodec.decode(byteArrayOf(), 203),
                StringDecoder.decode(byteArrayOf(), 15)
            )
            bottomH = if (resourceId > 0) {
                applicationContext.resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        // Real metrics include system decorations while displayMetrics may not, so anchors
        // measured against displayMetrics are rescaled to the real size.
        val realWidth = realMetrics.widthPixels
        val realHeight = realMetrics.heightPixels

        val displayMetrics = hostContext.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val webTop = realHeight - webView.height - dpToPx(webView.context, 24) - bottomH

        val layoutHeight = dpToPx(webView.context, 24)

        // Example: anchorY 840 px minus 40 dp (120 px at density 3) on a 2160 px app height gives
        // a ratio of 720 / 2160 ≈ 0.333.
        val heightRatio = (anchorY - dpToPx(webView.context, 40)).toFloat() / screenHeight

        val navHeight = realHeight - webTop - layoutHeight - bottomH
        // 挖坑页位置
        val ccHeight = heightRatio * navHeight
        // Example: anchorX 90 on a 1080 px app width and a 1080 px real width gives leftMarginX
        // 90.
        val leftMarginX = realWidth * (anchorX / screenWidth.toFloat())

        val addMarginHeight = dpToPx(webView.context, 10)
        val reservedHeight = dpToPx(webView.context, 36)

        val layoutTop = realHeight - (webTop + ccHeight + layoutHeight) - bottomH - 2 * addMarginHeight
        // layoutH becomes the container width, not a height; a result wider than the screen is
        // capped so that leftMarginX remains on both sides.
        var layoutH = (layoutTop * 4 / 2.3 - reservedHeight - 2 * addMarginHeight).toInt()
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (layoutH > realWidth) {
            layoutH = realWidth - (leftMarginX.toInt() * 2)
        }
        // A zero or negative result leaves the width at MATCH_PARENT.
        if (layoutH > 0) {
            lp.width = layoutH
        }
        container.layoutParams = lp
        // Integer halving centers the container; with realWidth 1080 and layoutH 900 the offset is
        // 90.
        container.translationX = ((realWidth - layoutH) / 2) * 1f

        container.translationY = (ccHeight + addMarginHeight) * 1f
        val bgDrawable = GuideBackgroundDrawable(null, -1)
        // The radius is set only when it differs, which avoids a redundant invalidation.
        if (bgDrawable.cornerRadius != 8f) {
            bgDrawable.cornerRadius = 8F
            bgDrawable.invalidateSelf()
        }
        container.background = bgDrawable

        // Clearing earlier children keeps a single ad container in the WebView.
        webView.removeAllViews()
        webView.addView(container)

        // Without an activity, the container is still added but no ad is requested.
        if (adListener.activity != null) {
            val posId = adListener.url
            adListener.container = container
            // A null url becomes an empty key for the config lookup, the ad request and the
            // callback; a missing bean gives an empty slotId.
            val bean = ConfigStore.getInstance().getAdSourceList()?.find(posId ?: "", 0)
            val slotId = bean?.type ?: ""
            SplashAdController.getInstance().showAd(posId ?: "", ads.nativead.hostimpl.create(container), adListener.activity, AdResultCallback(slotId, posId ?: "", adListener, container))
        }
    }
}
