/*
 * Shows a titled horizontal strip of thumbnails and shares the user's pick with the rest of the
 * activity. initLayout reads a title from the arguments and observes the activity-scoped bgData
 * through a ThumbnailObserver built with this fragment and that title. It backs a ThumbnailAdapter
 * with the items list, and on a click at a new position it marks that position selected and
 * publishes the item's url to the activity-scoped savedPath.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import com.mc.cpyr.base.ui.BaseFragment
import app.common.base.BaseViewModel
import com.mc.cpyr.changebg.databinding.ChangeBgThumbnailFragmentBinding
import app.camera.result.vm.ChangeBgMainViewModel
import app.camera.result.vm.ResultItemBuilder
import app.data.model.ImageItem
import app.cache.LogProvider
import app.folder.adapter.ThumbnailAdapter
import app.bg.viewpager.ThumbnailObserver
import app.background.viewmodel.EditLiveData

import com.textcodec.runtime.impl.cipher.StringCipher

import oooooOo.ooOO00OO.o00Oo

@Route(path = "/change/background/thumbnail")
class ThumbnailFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this class gets
     * this one instance.
     */
    private val thumbnailViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(ChangeBgMainViewModel::class.java)
    }
    private val groupViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(EditLiveData::class.java)
    }

    /**
     * Scoped to this fragment, unlike the two above; handed to the base class through
     * getViewModel.
     */
    val activityViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ResultItemBuilder::class.java)
    }

    lateinit var adapter: ThumbnailAdapter
    /**
     * The adapter is built over this same list, so indexes from its clicks index straight into it.
     */
    private val items = mutableListOf<ImageItem>()
    /**
     * Starts at -1 so the first click at any position, 0 included, counts as a change.
     */
    private var selectedPosition = -1

    /**
     * The cast holds because createBinding inflates exactly this binding type.
     */
    private val viewBinding: ChangeBgThumbnailFragmentBinding
        get() = binding as ChangeBgThumbnailFragmentBinding

    override fun initLayout() {
        // If arguments is null or lacks the key, title is null and the !! below throws.
        val title = arguments?.getString(StringCipher.decode(byteArrayOf(), 227))
        viewBinding.title.text = title
        // the title is required from here on
        title!!
        LogProvider.logger.d("${o00Oo.o0o00oO0(byteArrayOf(), 2)}$title")

        thumbnailViewModel.bgData.observe(this, ThumbnailObserver<Any?>(this, title))

        adapter = ThumbnailAdapter(items)

        viewBinding.recyclerView.adapter = adapter

        viewBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter.setOnItemClickListener { adapter, _, position ->
            LogProvider.logger.d("${StringCipher.decode(byteArrayOf(), 239)}${position}")

            // A repeated click is ignored; clicks at 2 then 2 publish savedPath once.
            if (selectedPosition != position) {
                adapter as ThumbnailAdapter
                adapter.selectedPosition = position
                selectedPosition = position
                // Redraws every row so the previously selected one is rebound too.
                adapter.notifyDataSetChanged()
                groupViewModel.savedPath.value = items[position].url
            }

        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false because the fragment attaches the returned root itself.
        return ChangeBgThumbnailFragmentBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): BaseViewModel {
        return activityViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // decoded once when the class loads; the result is not used
            StringCipher.decode(byteArrayOf(), 189)
        }
    }
}
