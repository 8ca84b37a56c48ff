/*
 * Builds a native ad view in one pass: a subclass inflates the layout, then each slot the subclass
 * exposes is filled with ad data and collected as clickable. The slot getters are read only after
 * inflateView, so they may return views from that layout. The collected list goes to the ad's view
 * map once the parent is attached to a window, either at once or through a one-shot attach
 * listener.
 */
package ads.nativead.renderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.loader.ImageLoaderProxy
import app.ad.model.AdViewInfo
import common.strings.StringDecoder

abstract class BaseNativeAdRenderer : NativeAdRenderer {
    /**
     * Must build the ad layout; every slot getter below is read after this returns.
     */
    abstract fun inflateView(context: Context, parent: ViewGroup, info: AdViewInfo): View

    open fun getTitleView(): TextView? {
        return null
    }

    open fun getBodyView(): TextView? {
        return null
    }

    open fun getCtaView(): TextView? {
        return null
    }

    open fun getIconView(): ImageView? {
        return null
    }

    open fun getImageView(): ImageView? {
        return null
    }

    /**
     * A null slot is skipped entirely, so its view is neither filled nor counted as clickable.
     */
    open fun getMediaContainer(): ViewGroup? {
        return null
    }

    open fun getClickTarget(): View? {
        return null
    }

    override fun createView(context: Context, parent: ViewGroup, info: AdViewInfo): View {
        val root = this.inflateView(context, parent, info)
        val clickables: MutableList<View> = ArrayList()
        val container =  this.getMediaContainer()
        if (container != null) {
            clickables.add(container)
            container.removeAllViews()
            // The media view is detached from its old parent first, because addView fails on a
            // child that still has a parent; this also clears any siblings in that old parent.
            val pt = info.view.parent
            if (pt is ViewGroup) {
                pt.removeAllViews()
            }
            container.addView(info.view)
        }
        val titleView = this.getTitleView()
        if (titleView != null) {
            clickables.add(titleView)
            titleView.text = info.title
        }
        val bodyView = this.getBodyView()
        if (bodyView != null) {
            clickables.add(bodyView)
            bodyView.text = info.subtitle
        }
        val ctaView = this.getCtaView()
        if (ctaView != null) {
            clickables.add(ctaView)
            ctaView.text = info.label
        }
        val imageView = this.getImageView()
        if (imageView != null) {
            clickables.add(imageView)
            ImageLoaderProxy.instance.load(imageView, info.url, 0, 0, 0, 0)
        }
        val iconView = this.getIconView()
        if (iconView != null) {
            clickables.add(iconView)
            val icon = info.icon
            // A missing or recycled bitmap leaves the icon's visibility as the layout set it.
            if (icon != null && !icon.isRecycled) {
                iconView.visibility = View.VISIBLE
                iconView.setImageBitmap(icon)
            }
        }
        val target = this.getClickTarget()
        // Only the click target gets this listener; the other slots are handed to the view map
        // instead.
        target?.setOnClickListener(AdClickListener(info))
        // When the parent is not yet attached, consume waits for attachment; a null viewMap skips
        // it in either case.
        if (parent.isAttachedToWindow) {
            info.viewMap?.consume(parent, clickables)
        } else {
            parent.addOnAttachStateChangeListener(
                AttachListener(
                    parent,
                    info,
                    parent,
                    clickables
                )
            )
        }
        return root
    }

    private class AttachListener(
        private val targetView: View,
        private val info: AdViewInfo,
        private val parent: ViewGroup,
        private val clickables: List<View>
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Unregisters itself first, so the view map consumes the clickables at most once even
            // if the parent attaches again.
            targetView.removeOnAttachStateChangeListener(this)
            info.viewMap?.consume(parent, clickables)
        }

        override fun onViewDetachedFromWindow(v: View) {
            //no op
        }
    }

    private companion object {
        init {
            // decoded once on class load; the result is not used
            StringDecoder.decode(byteArrayOf(), 168)
        }
    }
}
