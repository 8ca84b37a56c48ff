/*
 * Shows media items in a paged ViewPager whose adapter renders each MediaItem through a registered
 * item delegate. initWithBundle reads the preview item and a query string from bundle extras of
 * the launching intent. initViews then sets up the window, pager and buttons, and observes the
 * view model's selectList(query) result. The view model is built lazily on first access from a
 * factory backed by the gallery database. showDialog asks for confirmation on the item at
 * currentIndex.
 */
package org.lanbetec.preview

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.arch.viewmodel.IViewModelProvider
import app.ui.base2.BaseBindingActivity
import app.ui.base2.BaseViewModel2
import app.gallery.ui.AlbumGuideLayouts
import app.gallery.ui.BackClickListener
import app.gallery.ui.CloseClickListener
import app.gallery.ui.ConfirmCallbacks
import app.gallery.ui.ConfirmClickListener
import app.gallery.ui.NfFragmentScenesPreAppInstallBinding
import app.gallery.ui.PageChangeCallback
import app.gallery.ui.ThumbnailClickHandler
import app.cleanup.ui.adapter.CleanupGalleryAdapter
import app.gallery.data.entity.MediaItem
import app.gallery.ui.databinding.ActivityPreviewBinding
import app.album.guide.RecycledConfirmDialog
import app.gallery.viewmodel.MediaRepository
import app.gallery.viewmodel.RecycledViewModel
import app.proxy.cache.EventDispatcher
import app.recycler.adapter.DocumentAdapter
import app.util.invoke.core.impl.TextBuilderUtil
import app.util.text.core.impl.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.datebase.GalleryDataBase
import core.strings.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/gallery/preview")
class PreviewActivity : BaseBindingActivity(), IViewModelProvider<BaseViewModel2> {

    /**
     * The cast throws if the base class's binding is not an ActivityPreviewBinding.
     */
    val binding
        get() = mBinding as ActivityPreviewBinding

    /**
     * Created on first read, so the database and factory in createViewModel are not touched until
     * the view model is used.
     */
    override val viewModel: BaseViewModel2 by lazy { createViewModel() }

    override fun getLayoutId() = AlbumGuideLayouts.cleanupx_activity_preview

    override fun initWithBundle(bundle: Bundle?) {
        EventDispatcher.logError(TextDecoder.decode(byteArrayOf(), 251))
        // Stays null when the bundle extra or the parcelable inside it is absent.
        previewItem = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 167))?.getParcelable<MediaItem>(
            StringDecoder.decode(byteArrayOf(), 34)
        )
        // The trailing toString() turns a missing bundle or key into the text "null", so query is
        // never left null once this runs.
        query = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 122))
            ?.getString(TextDecoder.decode(byteArrayOf(), 183)).toString()

    }

    @JvmField
    val adapter = DocumentAdapter()
    @JvmField
    var items: MutableList<MediaItem> = ArrayList()
    @JvmField
    var previewItem: MediaItem? = null
    @JvmField
    var currentIndex: Int = 0
    /**
     * initViews reads this, so initWithBundle must run first, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var query: String
    override fun initViews() {
        //全屏和刘海屏适配代码
        val view = TextBuilderUtil.invokeForView(byteArrayOf(), 201, window, 0)
        TextBuilderUtil.invokeWithInt(byteArrayOf(), 173, view, 1280)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // Lets the layout extend into the display cutout on the short edges; only set on API
            // 28 and above.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Assigning the attributes back is what makes the window apply the changed mode.
            window.attributes = lp
        }
        adapter.register(MediaItem::class, CleanupGalleryAdapter().apply {
            itemClickListener = ThumbnailClickHandler(this@PreviewActivity)

        })

        binding.viewPager.apply {
            // Keeps up to five pages on each side of the current one built.
            offscreenPageLimit = 5
        }.registerOnPageChangeCallback(PageChangeCallback(this)).run { binding.viewPager.adapter = adapter }

        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))
        binding.backButton.setOnClickListener(BackClickListener(this))

        (viewModel as RecycledViewModel).selectList(query).observe(this, NfFragmentScenesPreAppInstallBinding(this))

    }
    private fun loadPreviewData() {
        GlobalScope.launch(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
    }

    fun showDialog(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        val confirmList = ArrayList<MediaItem>()
        // Expects items to hold an entry at currentIndex; an empty list or a stale index throws.
        confirmList.add(items[currentIndex])
        val dialog = RecycledConfirmDialog()
        dialog.setItems(confirmList, message)
        dialog.setListener(
            ConfirmCallbacks(
                onConfirm,
                onCancel
            )
        )
        dialog.show(supportFragmentManager, TextDecoder.decode(byteArrayOf(), 23))
    }

    fun createViewModel(): BaseViewModel2 {
        val factory = RecycledViewModel.RecycledViewModelFactory(
            MediaRepository(
                GalleryDataBase.instanceLazy.value.galleryDao
            )
        )
        // The provider returns the existing RecycledViewModel for this activity if one is already
        // stored, and only otherwise uses the factory.
        return ViewModelProvider(this, factory)[RecycledViewModel::class.java]
    }

    companion object {
        /**
         * Returns the same cast binding as the instance property, so the same cast rule applies.
         */
        fun bindingOf(activity: PreviewActivity): ActivityPreviewBinding = activity.binding

        init {
            // The results are unused; the calls run only for their side effects.
            StringDecoder.decode(byteArrayOf(), 183)
            TextDecoder.decode(byteArrayOf(), 84)
            StringDecoder.decode(byteArrayOf(), 43)
        }
    }
}
