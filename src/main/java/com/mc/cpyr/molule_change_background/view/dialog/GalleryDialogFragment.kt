/*
 * Shows a grid of images and lets the user switch between image folders through a dropdown popup.
 * onActivityCreated does all the wiring: it sets click handlers, reads the arguments, requests
 * permissions before loading images, and binds a three-column grid adapter. The adapter observes
 * the images LiveData, so both loadImages and onFolderSelected refresh the grid just by changing
 * that value. The popup reports back through OnFolderClickListener when a folder is picked and
 * through DismissListener when it closes.
 */
package com.mc.cpyr.molule_change_background.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import ads.view.template.BannerNativeRenderer
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.core.common.fragment.BaseBindingFragment
import app.ad.callback.AdLoader
import app.cache.FragmentPermissions
import app.cache.LogProvider
import app.changebg.adapter.AdStatusCallback
import app.folder.adapter.BackgroundMultiAdapter
import app.folder.adapter.GridSpacingDecoration
import app.folder.adapter.OnFolderClickListener
import com.mc.cpyr.molule_change_background.databinding.ChangeBgFragmentGalleryBinding
import app.wallpaper.model.category.CategoryItem
import app.wallpaper.model.category.CategoryGroup
import app.background.dialog.FolderChangeObserver
import app.background.dialog.FolderItemClickListener
import app.background.dialog.GallerySpanSizeLookup
import app.bg.popup.FolderPopup.DismissListener
import app.bg.popup.FolderPopup
import app.background.viewmodel.EditLiveData
import app.background.viewmodel.GalleryViewModel
import com.security.strings.codec.impl.StringDecoder
import app.proxy.cache.EventDispatcher
import support.text.TextDecoder
import toolkit.ui.util.display.dpToPx

/**
 * Registers this fragment under an ARouter path so callers can build it by path instead of by
 * class.
 */
@Route(path = "/change/background/gallery")
class GalleryDialogFragment : BaseBindingFragment(), DismissListener, OnFolderClickListener {

    /**
     * The folder dropdown: the folder-bar click shows it only when it is non-null, and
     * onFolderSelected dismisses it.
     */
    var popupWindow: FolderPopup? = null
    /**
     * Scoped to this fragment, so images and categories belong to this instance;
     * NewInstanceFactory needs a no-argument constructor.
     */
    private val ownViewModel: GalleryViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GalleryViewModel::class.java)
    }
    /**
     * Scoped to the host activity, so other fragments of the same activity get the same instance.
     */
    val activityViewModel: EditLiveData by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(EditLiveData::class.java)
    }
    /**
     * Assigned in createBinding; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ChangeBgFragmentGalleryBinding
    val items = mutableListOf<CategoryItem>()
    var adapter: BackgroundMultiAdapter? = null
    var itemDecoration: GridSpacingDecoration? = null
    /**
     * Set only when arguments exist; without them, reading these throws.
     */
    lateinit var path: String
    lateinit var folder: String
    var maxSelect: Int = 0
    var selectedIndex: Int = 0

    /**
     * Decides back behaviour: null or empty pops the back stack, anything else calls dismiss().
     */
    var sourceTag: String? = ""

    /**
     * Inflates without attaching to the container, because the caller attaches the returned view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 15))
        binding = ChangeBgFragmentGalleryBinding.inflate(inflater, container, false)
        return binding
    }


    /**
     * Rotates the arrow back to 0 degrees over 300 ms, undoing the -180 degrees set when the popup
     * opened.
     */
    override fun onDismiss() {
        ViewCompat.animate(binding.ivArrow).setDuration(300).rotation(0f).start()
    }

    /**
     * Setting images here makes the observer registered in onActivityCreated push the folder's
     * items into the adapter.
     */
    override fun onFolderSelected(selectedFolder: CategoryGroup) {
        LogProvider.logger.d(StringDecoder.decode(byteArrayOf(), 94) + selectedFolder.title)
        viewModel().images.value = selectedFolder.items
        binding.tvFolderName.text = selectedFolder.title
        popupWindow?.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val nfAdContainer = binding.adContainer
        AdLoader.showNativeAd(
            StringDecoder.decode(byteArrayOf(), 26),
            nfAdContainer,
            this,
            BannerNativeRenderer(true),
            AdStatusCallback
        )

        binding.ivBack.setOnClickListener {
            EventDispatcher.dispatch(TextDecoder.decode(byteArrayOf(), 219))
            if (sourceTag.isNullOrEmpty()) {
                fragmentManager?.popBackStack()
            } else {
                dismiss()
            }
        }

        // Observes categories for the view's lifetime, then, if a popup exists, opens it below the
        // title bar. It also dims the window to 0.7 alpha and turns the arrow to -180 degrees.
        binding.layoutFolder.setOnClickListener {
            viewModel().categories.observe(viewLifecycleOwner, FolderChangeObserver(this))
            popupWindow?.let {
                it.showAsDropDown(binding.titleBar)
                val lp = requireActivity().window.attributes
                lp.alpha = 0.7f
                requireActivity().window.attributes = lp
                ViewCompat.animate(binding.ivArrow).setDuration(300).rotation(-180f).start()
            }
        }
        // getInt falls back to 0 for missing keys, and getString falls back to an empty string
        // here.
        arguments?.let {
            selectedIndex = it.getInt(TextDecoder.decode(byteArrayOf(), 133))
            maxSelect = it.getInt(TextDecoder.decode(byteArrayOf(), 222))
            path = it.getString(TextDecoder.decode(byteArrayOf(), 24), "")
            folder = it.getString(TextDecoder.decode(byteArrayOf(), 9), "")
            sourceTag = it.getString(StringDecoder.decode(byteArrayOf(), 93), "")
        }
        // Images load only after permission is granted; otherwise a toast shows and the grid stays
        // empty.
        FragmentPermissions.requestPermissions(this, arrayOf<String>()) { granted ->
            if (granted) {
                viewModel().loadImages()
            } else {
                Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 207), Toast.LENGTH_SHORT).show()
            }
        }
        adapter = BackgroundMultiAdapter(items, viewLifecycleOwner)
        // Three columns; the lookup receives this fragment so span sizes can depend on its state.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            this.spanSizeLookup = GallerySpanSizeLookup(this@GalleryDialogFragment)
        }
        val spacingPx = requireContext().dpToPx(8)
        itemDecoration = GridSpacingDecoration(spacingPx, true)
        binding.recyclerView.addItemDecoration(itemDecoration!!)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(FolderItemClickListener(this))
        // setList replaces the adapter's contents on every change to images.
        viewModel().images.observe(viewLifecycleOwner, Observer { list -> adapter?.setList(list) })
    }


    fun viewModel() = ownViewModel

    override fun getGravity(): Int = -1

    override fun getThemeResId(): Int = -1


    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        /**
         * Only path is stored, so the new fragment starts with selectedIndex and maxSelect at 0
         * and folder and sourceTag empty. Because sourceTag is empty, back pops the back stack.
         */
        fun newInstance(path: String): GalleryDialogFragment {
            val args = Bundle().apply {
                putString(TextDecoder.decode(byteArrayOf(), 144), path)
            }
            return GalleryDialogFragment().apply { arguments = args }
        }
    }
}
