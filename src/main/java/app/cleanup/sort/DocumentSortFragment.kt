/*
 * Shows a list of media entries in a RecyclerView, sorted or filtered by a numeric mode and
 * grouped by age into buckets, with optional header rows. newInstance stores the selected ids and
 * the header flag in the arguments, and initData reads them back. initData then observes the
 * activity-scoped SortViewModel and SelectionRepository. refreshItems rebuilds the shared
 * displayItems list from items on every call and hands it to the adapter.
 */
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
import app.recycler.adapter.DocumentAdapter
import app.ui.base2.BaseViewModel2

class DocumentSortFragment : BaseBindingFragment() {

    // Adapter nhiều kiểu: nhóm (ItemGroup) và từng file (MediaEntry)
    val adapter by lazy {
        // Rows are dispatched by class: ItemGroup rows go to CategoryAdapter and MediaEntry rows
        // to CleanupDocumentAdapter.
        DocumentAdapter().apply {
            register(ItemGroup::class, CategoryAdapter(SelectionToggleLambda(this@DocumentSortFragment)))
            register(MediaEntry::class, CleanupDocumentAdapter(OpenFileAction(this@DocumentSortFragment)))
        }
    }

    /**
     * The same list instance is cleared and refilled on every refresh and passed to
     * adapter.setData.
     */
    var displayItems = ArrayList<Any>()
    /**
     * This is the source list for refreshItems. The select-all button dereferences it with !!, so
     * a click while it is null throws.
     */
    var items: List<MediaEntry>? = null
    /**
     * This decides the select-all action: true clears the repository and false adds every entry in
     * items.
     */
    var selectMode = false
    var showHeaders: Boolean = true
    var selectedIds: ArrayList<Int> = arrayListOf()
    companion object {
        init {
            // Kết quả bị bỏ qua
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63)
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 53)
        }

        // initData requires the id list in the arguments, so a fragment created any other way
        // throws NullPointerException there.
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

    val binding: FragmentBinding
        get() = mBinding as FragmentBinding

    override fun getViewModel(): BaseViewModel2 {
        // Scoping to the activity lets other fragments of the same activity get the same
        // SortViewModel instance.
        return ViewModelProvider(requireActivity(), SortViewModel.Factory())[SortViewModel::class.java]
    }
    override fun initData() {
        selectedIds = arguments?.getIntegerArrayList(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 169))
            ?: throw NullPointerException(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 113))

        // getBoolean returns false when the key is absent from a bundle, so the default true
        // applies only when arguments is null.
        showHeaders = arguments?.getBoolean(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 41)) ?: true

        val model = mModel as SortViewModel
        model.modeEvents.observe(viewLifecycleOwner, ImageSelectionObserver(this))

        model.itemEvents.observe(viewLifecycleOwner, ListChangeObserver<Any>(this))

        // The owner here is the fragment, not viewLifecycleOwner, so this observer outlives view
        // recreation.
        SelectionRepository.instance.liveItems.observe(this, TotalCountObserver<Any>(this))
        // Posting the current selection makes the itemEvents observer fire once, even with no new
        // change.
        model.itemEvents.postValue(model.selection)
    }

    override fun initView() {
        binding.rvSort.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@DocumentSortFragment.adapter
        }
        binding.btnSelectAll.setOnClickListener {
            if (selectMode) {
                SelectionRepository.instance.clear()
            } else {
                SelectionRepository.instance.addAll(items!!, false)
            }
        }
    }

    /**
     * Modes are matched exactly, not as bit flags. For example, 5 matches no branch, so
     * filteredList stays null and the list is cleared and shown empty.
     */
    fun refreshItems(filterMode: Int) {
        var filteredList: List<MediaEntry>? = null

        when (filterMode) {
            0 -> filteredList = items
            1 ->
                filteredList = items?.sortedBy { it.name }


            2 -> filteredList = items?.sortedBy { it.key }
            4 -> filteredList = items?.sortedBy { it.offset }
            8 -> filteredList = items?.sortedByDescending { it.offset }
            // A null mimeType is replaced by an empty string before each FileManager check.
            16 -> filteredList = items?.filter {
                FileManager.isMediaFile(it.mimeType ?: "")
            }
            32 -> filteredList = items?.filter {
                FileManager.isAudio(it.mimeType ?: "")

            }
            64 -> filteredList = items?.filter {
                FileManager.isDocument(
                    it.mimeType ?: "")

            }
            128 -> filteredList = items?.filter {
                FileManager.isApk(
                    it.mimeType ?: "")
            }
            256 -> filteredList = items?.filter {
                FileManager.isZip(
                    it.mimeType ?: "")
            }
            // Keeps entries that match none of the category checks.
            512 -> filteredList = items?.filter {
                !FileManager.isMediaFile(it.mimeType ?: "") && !FileManager.isAudio(it.mimeType ?: "")&& !FileManager.isDocument(it.mimeType ?: "")
                        && !FileManager.isApk(it.mimeType ?: "")&& !FileManager.isDocument(it.mimeType ?: "")&& !FileManager.isZip(it.mimeType ?: "")
            }
        }

        // Grouping Logic
        val rawGroups: Map<Int, List<MediaEntry>>? = filteredList?.groupBy {
            // Buckets use date, not offset. For example, an entry 10 days old gives a diff of
            // 864000000, which falls in bucket 2. A future date gives a negative diff and lands in
            // bucket 1.
            val offset = it.date

            val diff = System.currentTimeMillis() - offset
            when {
                diff < 604800000L -> 1          // < 7 ngày
                diff < 2592000000L -> 2         // < 30 ngày
                diff < 31536000000L -> 3        // < 365 ngày
                else -> 4
            }
        }

        displayItems.clear()
        // groupBy keeps the order in which keys first appear, so group order follows the sorted
        // list, not the bucket number.
        rawGroups?.forEach { (groupTitle, files) ->
            if (showHeaders) {
                // The header goes before its files and holds the bucket number and that bucket's
                // entries.
                displayItems.add(ItemGroup(true, groupTitle, files))
            }
            displayItems.addAll(files)
        }
        adapter.setData(displayItems)
        adapter.notifyDataSetChanged()


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
