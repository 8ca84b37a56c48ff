/*
 * Builds a dialog view over a list of media items, choosing one of two layouts by a type string
 * and filling its title, hint, message and summary texts from the first item's title and the item
 * count. newInstance stores the items and type before the fragment is shown, and
 * onSaveInstanceState and onCreate carry both across recreation so that onCreateView, which reads
 * them, sees the same data. Button clicks go to click listener objects that are given this dialog.
 */
package app.album.guide

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import base.common.dialog.BaseBindingFragment
import app.ui.core.widget.drawable.GuideBackgroundDrawable
import app.common.text.codec.impl.StringDecoder
import app.common.view.helper.TextBuilderUtil
import ads.nativead.hostimpl.ViewGroupHost
import ads.splash.SplashAdController
import app.gallery.ui.AlbumGuideLayouts
import app.gallery.data.entity.MediaItem
import app.gallery.util.SpanUtils
import app.gallery.ui.databinding.ConfirmDialogBinding
import app.ui.swipe.GalleryCard
import runtime.strings.StringResolver

/**
 * 回收站确认弹窗 - 带背景蒙层
 */
class RecycledConfirmDialog : BaseBindingFragment() {

    interface Listener {
        fun delete()
        fun confirm()
    }

    /**
     * Kept only in memory and never written to the saved state, so after the system recreates the
     * dialog this stays null until setListener is called again.
     */
    internal var listener: Listener? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ConfirmDialogBinding

    // 弹窗展示的条目
    val items = mutableListOf<MediaItem>()
    // 弹窗类型，决定显示哪一组布局
    var type = ""

    companion object {
        fun newInstance(items: List<MediaItem>, type: String): RecycledConfirmDialog =
            RecycledConfirmDialog().apply { setItems(items, type) }

        init {
            // 类加载时执行的解码，结果未使用
            StringDecoder.decode(byteArrayOf(), 44)
            StringDecoder.decode(byteArrayOf(), 222)
        }
    }

    /**
     * Replaces the contents rather than the list, so the val items keeps the same list object and
     * holds a copy of the caller's entries.
     */
    fun setItems(items: List<MediaItem>, type: String) {
        this.type = type
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a dialog the system recreates gets its items back from its saved state
        savedInstanceState?.let { setItems(it.getParcelableArrayList<MediaItem>("items")!!, it.getString("type")!!) }
    }

    /**
     * Writes both keys that onCreate reads back with !!, copying items into an ArrayList as the
     * bundle method requires.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("items", ArrayList(items))
        outState.putString("type", type)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate<ConfirmDialogBinding>(
            inflater, AlbumGuideLayouts.cleanupx_dialog_recycled_confirm, parent, false, null)
        // With a type that matches neither branch, both layouts keep their inflated visibility;
        // the trailing 0 and 8 are the View.VISIBLE and View.GONE values, so the two branches show
        // opposite layouts.
        when (type) {
            StringResolver.decode(byteArrayOf(), 101) -> {
                TextBuilderUtil.applyVisibility(byteArrayOf(), 32, binding.primaryLayout, 0)
                TextBuilderUtil.applyVisibility(byteArrayOf(), 36, binding.secondaryLayout, 8)
            }
            StringResolver.decode(byteArrayOf(), 163) -> {
                TextBuilderUtil.setVisibilityChecked(byteArrayOf(), 186, binding.secondaryLayout, 0)
                TextBuilderUtil.setVisibilityChecked(byteArrayOf(), 135, binding.primaryLayout, 8)
            }
        }

        binding.confirmButton.setOnClickListener(DismissClickListener(this))
        binding.deleteButton.setOnClickListener(ConfirmDeleteClickListener(this))
        binding.closeButton.setOnClickListener(DismissClickListener2(this))

        // Expects at least one item with a non-null title; fileType and typeStr are each chosen by
        // a substring test on the first item's title only, so a mixed list is labelled by its
        // first entry.
        val count = items.size
        val s = items[0].title!!
        val fileType = if (s.contains(StringResolver.decode(byteArrayOf(), 250))) {
            StringResolver.decode(byteArrayOf(), 45)
        } else {
            StringDecoder.decode(byteArrayOf(), 21)
        }
        val typeStr = if (s.contains(StringResolver.decode(byteArrayOf(), 58))) {
            StringResolver.decode(byteArrayOf(), 136)
        } else {
            StringDecoder.decode(byteArrayOf(), 251)
        }

        binding.titleText.text = typeStr + StringDecoder.decode(byteArrayOf(), 29)
        binding.hintText.text = TextBuilderUtil.newTextBuilder(byteArrayOf(), 115, binding.hintText)
            .append(StringResolver.decode(byteArrayOf(), 14))
            .append(typeStr)
            .toString()

        // For 3 items this is joinCount(3, fileType); the same colored countSpan is appended to
        // both the message and the summary text.
        val spanUtils = SpanUtils()
        val countSpan = spanUtils.colorText(TextBuilderUtil.joinCount(count, fileType),
            Color.parseColor(StringResolver.decode(byteArrayOf(), 82)))
        binding.messageText.text = SpannableStringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 12))
            .append(countSpan)
            .append(spanUtils.colorText(StringResolver.decode(byteArrayOf(), 175),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 34))))
        binding.summaryText.text = SpannableStringBuilder()
            .append(countSpan)
            .append(spanUtils.colorText(StringResolver.decode(byteArrayOf(), 92),
                Color.parseColor(StringResolver.decode(byteArrayOf(), 109))))

        // Runs each time the view is created, after all texts are set.
        SplashAdController.getInstance().load(StringResolver.decode(byteArrayOf(), 172),
            ViewGroupHost(binding.adContainer), this, GalleryCard(), VisibilityObserver(this))
        return binding
    }

    override fun getBackgroundDrawable(): Drawable = GuideBackgroundDrawable(context, 0)

    /**
     * Lets code outside the module set the internal listener field.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Only delegates to the base class, so binding keeps its last value after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
