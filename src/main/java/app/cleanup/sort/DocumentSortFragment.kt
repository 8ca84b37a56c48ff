package app.cleanup.sort

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.adapter.CategoryAdapter
import app.cleanup.adapter.CleanupDocumentAdapter
import dialog.options.ItemGroup
import app.selection.SelectionRepository
import app.cleanup.viewmodel.SortViewModel
import app.resources.R
import app.resources.databinding.FragmentBinding
import app.functional.MediaEntry
import app.storage.util.FileManager
import app.ui.base2.BaseBindingFragment
import o0o00.oooooOo.o00Oo.oooOoO0o

class DocumentSortFragment : BaseBindingFragment<SortViewModel, FragmentBinding>() {

    // Adapter nhiều kiểu: nhóm (ItemGroup) và từng file (MediaEntry)
    val adapter by o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.o0ooO00o {
        oooOoO0o().apply {
            oOoOoo(ItemGroup::class.java, CategoryAdapter { item, action -> handleCategoryAction(item, action) })
            oOoOoo(MediaEntry::class.java, CleanupDocumentAdapter { action, item -> handleFileAction(action, item) })
        }
    }

    var displayItems = ArrayList<Any>()
    var items: List<MediaEntry>? = null
    var selectMode = false
    var showHeaders: Boolean = true
    private var selectedIds: ArrayList<Int> = arrayListOf()
    companion object {
        init {
            // Kết quả bị bỏ qua
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63)
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 53)
        }

        fun newInstance(list: ArrayList<Int>, showHeader: Boolean): DocumentSortFragment {
            val fragment = DocumentSortFragment()
            val bundle = Bundle()
            bundle.putIntegerArrayList(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 183), list)
            bundle.putBoolean(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 186), showHeader)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_document_sort_clean

    override fun getViewModel(): SortViewModel {
        return ViewModelProvider(requireActivity(), SortViewModel.Factory())[SortViewModel::class.java]
    }
    override fun initData() {
        selectedIds = arguments?.getIntegerArrayList(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 169))
            ?: throw NullPointerException(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 113))

        showHeaders = arguments?.getBoolean(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 41)) ?: true

        mModel.modeEvents.observe(requireActivity()) {
            selectMode = it
            adapter.notifyDataSetChanged()
        }

        mModel.itemEvents.observe(requireActivity()) { loadedItems ->
            this.items = loadedItems
            refreshItems(0) // Hàm này sẽ format lại list và render tiếp
        }

        SelectionRepository.CartStateHolder.getInstance().liveItems.observe(this) { set ->
        }
        mModel.itemEvents.OO0OOO0(mModel.selection)
    }

    override fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@DocumentSortFragment.adapter
        }
        mBinding.btnSelectAll.setOnClickListener {
            if (selectMode) {
                SelectionRepository.CartStateHolder.getInstance().clear()
            } else {
                SelectionRepository.CartStateHolder.getInstance().addAll(items!!, false)
            }
        }
    }

    fun refreshItems(filterMode: Int) {
        var filteredList: List<MediaEntry>? = null

        when (filterMode) {
            0 -> filteredList = items
            1 ->
                filteredList = items?.sortedBy { it.name }


            2 -> filteredList = items?.sortedBy { it.key }
            4 -> filteredList = items?.sortedBy { it.offset }
            8 -> filteredList = items?.sortedByDescending { it.size }
            16 -> filteredList = items?.filter {
                FileManager.instance.isMediaFile(it.mimeType)
            }
            32 -> filteredList = items?.filter {
                FileManager.instance.isAudio(it.mimeType)

            }
            64 -> filteredList = items?.filter {
                FileManager.instance.isDocument(
                    it.mimeType)

            }
            128 -> filteredList = items?.filter {
                FileManager.instance.isApk(
                    it.mimeType)
            }
            256 -> filteredList = items?.filter {
                FileManager.instance.isZip(
                    it.mimeType)
            }
            512 -> filteredList = items?.filter {
                !FileManager.instance.isMediaFile(it.mimeType) && !FileManager.instance.isAudio(it.mimeType)&& !FileManager.instance.isDocument(it.mimeType)
                        && !FileManager.instance.isApk(it.mimeType)&& !FileManager.instance.isDocument(it.mimeType)&& !FileManager.instance.isZip(it.mimeType)
            }
        }

        // Grouping Logic
        val rawGroups: Map<Int, List<MediaEntry>>? = filteredList?.groupBy {
            val offset = it.offset

            val diff = System.currentTimeMillis() - offset
            when {
                diff < 604800000L -> 1          // < 7 ngày
                diff < 2592000000L -> 2         // < 30 ngày
                diff < 31536000000L -> 3        // < 365 ngày
                else -> 4
            }
        }

        displayItems.clear()
        rawGroups?.forEach { (groupTitle, files) ->
            if (showHeaders) {
                displayItems.add(ItemGroup(true, groupTitle, files))
            }
            displayItems.addAll(files)
        }
        adapter.oOOO00Oo(displayItems)
        adapter.notifyDataSetChanged()


    }

    private fun handleFileAction(action: OpenFileAction, item: MediaEntry) {
        when (action) {
            is OpenFileAction.ItemClick -> {

            }

            is OpenFileAction.Toggle -> {
                mModel.onItemToggled(item)

            }

            is OpenFileAction.ItemLongClick -> {
                mModel.onItemAction(item)

            }
        }
    }

    private fun handleCategoryAction(item: ItemGroup, action: Action) {
        when (action) {
            is Action.Toggle -> {
                mModel.onCategoryToggled(action.item as ItemGroup)
            }
            is Action.ItemClick -> {
                mModel.onCategoryAction(action.item as ItemGroup)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
