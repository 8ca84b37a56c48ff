/*
 * Shows media entries in a three-column grid, split into age buckets with optional full-width
 * headers, and lets the user select everything or clear the shared selection. newInstance packs
 * ids, a flag and a mode into the fragment arguments, and initData reads them back before it
 * subscribes observers to SelectionRepository and the activity-scoped SortViewModel. regroup sorts
 * items, rebuilds displayItems as each header followed by its entries, and hands that list to the
 * lazily built adapter. The grid's span lookup reads the same displayItems list, so both must stay
 * in step.
 */
package app.cleanup.sort

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cleanup.adapter.CategoryAdapter
import app.cleanup.adapter.MediaItemAdapter
import app.cleanup.media.R
import app.cleanup.media.databinding.CleanupFragmentMediaCleanBinding
import app.cleanup.viewmodel.SortViewModel
import app.common.security.strings.codec.StringDecoder
import app.common.utils.text.TextBuilderUtil
import app.functional.MediaEntry
import app.gallery.model.MediaItem
import app.recycler.adapter.DocumentAdapter
import app.selection.SelectionRepository
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import dialog.options.ItemGroup

class MediaCleanFragment : BaseBindingFragment() {

     var selectMode = false
     var items: List<MediaEntry>? = null
     /**
      * Holds a mix of ItemGroup headers and MediaEntry rows, in display order.
      */
     var displayItems = arrayListOf<Any>()
     var selectedFiles = arrayListOf<MediaItem>()
     var showHeaders = true
     var selectedIds = arrayListOf<Int>()
     var mode = StringDecoder.decode(
        byteArrayOf(),
        243
    )

     /**
      * Picks a renderer by item class: ItemGroup rows go to CategoryAdapter, whose toggle action
      * holds this fragment, and MediaEntry rows go to MediaItemAdapter.
      */
     val adapter by lazy {
        DocumentAdapter().apply {
            register(
                ItemGroup::class,
                CategoryAdapter(
                    ItemToggleAction(
                        this@MediaCleanFragment
                    )
                )
            )
            register(
                MediaEntry::class,
                MediaItemAdapter(ItemClickAction)
            )
        }
    }

    companion object {
        // 类加载时解码的字符串（结果未使用）
        init {
            // These run once, when the companion is first loaded.
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 242)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 94)
            StringDecoder.decode(byteArrayOf(), 21)
            StringDecoder.decode(byteArrayOf(), 106)
            StringDecoder.decode(byteArrayOf(), 100)
        }

         /**
          * Each value is stored under its own key, and initData reads the values back from the
          * arguments.
          */
         fun newInstance(
            selectedIds: ArrayList<Int>,
            selectMode: Boolean,
            mode: String
        ): MediaCleanFragment {
            val args = Bundle()
            args.putIntegerArrayList(
                StringDecoder.decode(
                    byteArrayOf(),
                    98
                ), selectedIds
            )
            args.putBoolean(
                StringDecoder.decode(
                    byteArrayOf(),
                    238
                ), selectMode
            )
            args.putString(
                StringDecoder.decode(byteArrayOf(), 23),
                mode
            )
            return MediaCleanFragment().apply {
                arguments = args
            }
        }
    }

    val binding: CleanupFragmentMediaCleanBinding
        get() = mBinding as CleanupFragmentMediaCleanBinding

    override fun getLayoutId() =
        R.layout.cleanup_fragment_media_clean

    override fun initData() {
        // The id list is required, so a missing key or missing arguments throws
        // NullPointerException.
        selectedIds = arguments?.getIntegerArrayList(
            StringDecoder.decode(byteArrayOf(), 178)
        ) ?: throw NullPointerException(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                byteArrayOf(), 52
            )
        )
        // The fallback to true applies only when there are no arguments at all; Bundle.getBoolean
        // itself returns false for a missing key.
        showHeaders = (arguments?.getBoolean(
            StringDecoder.decode(byteArrayOf(), 201)
        ) ?: true)
        mode = (arguments?.getString(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                byteArrayOf(),
                216
            ),
            StringDecoder.decode(byteArrayOf(), 169)
        ) ?: oooooOo.ooOO00OO.o00Oo.o0o00oO0(
            byteArrayOf(), 41
        ))
        // The selection is observed for the fragment's whole lifecycle, while the view model
        // streams below are tied to viewLifecycleOwner.
        SelectionRepository.instance.liveItems.observe(
            this,
            SelectionCountObserver(this)
        )
        (mModel as SortViewModel).apply {
            modeEvents.observe(
                viewLifecycleOwner,
                SelectedIdObserver(this@MediaCleanFragment)
            )
            itemEvents.observe(
                viewLifecycleOwner,
                CleanListObserver(this@MediaCleanFragment)
            )
            // Posting the current selection pushes an initial value through the itemEvents
            // observer registered just above.
            itemEvents.postValue(selection)
        }
        val binding = mBinding as CleanupFragmentMediaCleanBinding
        // A mode that matches neither branch leaves the title as the layout set it.
        when (mode) {
            StringDecoder.decode(
                byteArrayOf(), 0
            ) -> {
                binding.tvTitle.text = StringDecoder.decode(
                    byteArrayOf(), 7
                )
            }
            StringDecoder.decode(
                byteArrayOf(), 79
            ) -> {
                binding.tvTitle.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(
                    byteArrayOf(), 123
                )
            }
        }
    }

    override fun initView() {
        (mBinding as CleanupFragmentMediaCleanBinding).rvMedia.layoutManager = GridLayoutManager(
            context,
            3
        ).apply {
            spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Headers take all 3 spans, so each one fills a row; entries take 1 span each,
                    // giving three per row.
                    override fun getSpanSize(position: Int) =
                        if (displayItems[position] is ItemGroup)
                            3 else 1
                }
        }
        val binding = mBinding as CleanupFragmentMediaCleanBinding
        binding.btnSelectAll.setOnClickListener(
            object : View.OnClickListener {

                override fun onClick(view: View) {
                    // In select mode a tap clears the selection; otherwise it adds every current
                    // item, which requires items to be non-null.
                    if (selectMode) {
                        SelectionRepository.instance.clear()
                    } else {
                        SelectionRepository.instance.addAll(
                            items!!,
                            false
                        )
                    }
                }
            }
        )
    }

    fun regroup(type: Int) {
        // The types are single-bit values 1, 2, 4 and 8. Any other value, or null items, leaves
        // the order unchanged.
        when (type) {
            1 -> items = items?.sortedWith(
                ReverseItemComparator<MediaEntry>()
            )
            2 -> items = items?.sortedWith(
                KeyComparator<MediaEntry>()
            )
            4 -> items = items?.sortedWith(
                ReverseKeyComparator<MediaEntry>()
            )
            8 -> items = items?.sortedWith(
                ItemRankComparator<MediaEntry>()
            )
        }
        val binding = mBinding as CleanupFragmentMediaCleanBinding
        // The shared adapter is attached only when this call returns null for rvMedia.
        if (TextBuilderUtil.invokeMethod(byteArrayOf(), 118, binding.rvMedia) == null) {
            binding.rvMedia.adapter = adapter
        }
        selectedFiles.clear()
        // 使用 LinkedHashMap 确保分组顺序
        val groups = items?.groupBy { item ->
            val now = System.currentTimeMillis()
            // Bucket thresholds are 7, 30 and 365 days in milliseconds. For example, an item from
            // 10 days ago has a diff of 864000000, which is at least 604800000 and below
            // 2592000000, so it lands in bucket 2.
            val diff = now - item.offset
            when {
                diff < 604800000L -> 1 // 最近7天
                diff < 2592000000L -> 2 // 最近30天
                diff < 31536000000L -> 3 // 最近1年
                else -> 4 // 更久之前
            }
        }
        displayItems.clear()
        // Buckets appear in the order of their first item in the sorted list, not in key order.
        groups?.forEach { (key, groupItems) ->
            if (showHeaders) {
                displayItems.add(ItemGroup(true, key, groupItems))
            }
            displayItems.addAll(groupItems)
        }
        adapter.setData(displayItems)
        // The whole list is rebuilt each time, so the adapter is told that everything changed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Scoping to the activity lets other fragments in the same activity share this SortViewModel.
     */
    override fun getViewModel(): BaseViewModel2 =
        ViewModelProvider(
            requireActivity(), SortViewModel.Factory()
        ).get(SortViewModel::class.java)
}
