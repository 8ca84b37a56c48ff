/*
 * Hosts a three-page document sorting screen: a pager of DocumentSortFragment pages, a tab strip
 * whose tabs carry custom dropdown views, and share and remove buttons. initView builds the pages
 * and tab views and wires up listener objects that each receive this fragment. initData starts
 * observing the shared selection list. The companion gives those listeners access to the model,
 * the binding and the private delete. The view model comes from the activity, so it lives longer
 * than this fragment's views.
 */
package app.cleanup.sort

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.framework.AppComponentHolder
import app.selection.SelectionRepository
import dialog.options.NamedToggle
import app.cleanup.popup.TabDropdownView
import app.cleanup.popup.TabFragmentAdapter
import app.ui.util.TabDialogHelper
import app.cleanup.viewmodel.SortViewModel
import app.functional.MediaEntry
import app.storage.util.FileManager
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.ui.resources.R
import app.ui.resources.databinding.CleanupFragmentDocumentCleanBinding

class CleanDocumentFragment : BaseBindingFragment() {

    /**
     * Holds one dropdown view per pager page, indexed by page position; initView reads tabs[i] for
     * each page, so it needs at least as many entries as the adapter has pages.
     */
    lateinit var tabs: MutableList<TabDropdownView>
    val tabFactory = TabDialogHelper()

    init {
        tabs = mutableListOf()
    }

    // Entries from a document provider are removed through the content resolver, plain files by path
    private fun delete(entry: MediaEntry): Boolean {
        val uri = entry.uri
        // With a uri, success is reported only if deleteDocument returns without throwing; any
        // exception gives false, and the path is not tried as a fallback.
        if (uri != null) {
            var deleted = false
            try {
                DocumentsContract.deleteDocument(AppComponentHolder.baseAppComponent.context().contentResolver, uri)
                deleted = true
            } catch (e: Exception) {
            }
            return deleted
        }
        return FileManager.delete(entry.path)
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_clean
    }

    override fun getViewModel(): BaseViewModel2 {
        // Scoped to the activity, so any fragment that asks the same activity for SortViewModel
        // gets this same instance.
        return ViewModelProvider(requireActivity(), SortViewModel.Factory())[SortViewModel::class.java]
    }

    override fun initView() {
        val fragments = mutableListOf<Fragment>()
        // The first two pages take their size lists from the helper, and only the first passes
        // true.
        fragments.add(DocumentSortFragment.newInstance(tabFactory.smallSizes, true))
        fragments.add(DocumentSortFragment.newInstance(tabFactory.largeSizes, false))
        // Type codes listed on the third page
        val categories = ArrayList<Int>()
        categories.add(0)
        categories.add(16)
        categories.add(32)
        categories.add(128)
        categories.add(256)
        categories.add(64)
        categories.add(512)
        // The codes reach the third page in the order listed above, not sorted.
        fragments.add(DocumentSortFragment.newInstance(categories, false))
        (mBinding as CleanupFragmentDocumentCleanBinding).viewPager.adapter =
            TabFragmentAdapter(fragments, childFragmentManager)
        (mBinding as CleanupFragmentDocumentCleanBinding).viewPager.addOnPageChangeListener(DocumentPageChangeListener(this))
        (mBinding as CleanupFragmentDocumentCleanBinding).tabLayout.addOnTabSelectedListener(TabSelectionListener())
        (mBinding as CleanupFragmentDocumentCleanBinding).tabLayout
            .setupWithViewPager((mBinding as CleanupFragmentDocumentCleanBinding).viewPager)

        // Read after setupWithViewPager, so it equals the number of tabs just created; it is 0 if
        // no adapter is set.
        val count = (mBinding as CleanupFragmentDocumentCleanBinding).viewPager.adapter?.count ?: 0
        tabs.add(tabFactory.buildTabView(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 13),
            tabFactory.createPrimaryTabItems(CleanupStatusAction(this), SortItemsAction(this))
        ))
        tabs.add(tabFactory.buildTabView(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87),
            tabFactory.createDefaultTabItems(ResultDialogLambda(this), CleanStatusAction(this))
        ))
        val prefMenu = listOf(
            NamedToggle(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 95), false, ResetAction(this)),
            NamedToggle(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 165), false, CleanupCacheAction(this)),
            NamedToggle(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 28), false, PageLoader(this)),
            NamedToggle(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 136), false, ClearDuplicatesAction(this)),
            NamedToggle(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 135), false, ImageCleanEnableLambda(this)),
            NamedToggle(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 44), false, ClearPhotosAction(this)),
        )
        tabs.add(tabFactory.buildTabView(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 204), prefMenu))
        // Custom views are set after setupWithViewPager, because that call rebuilds the tabs from
        // the adapter and would drop views set earlier. Here count is 3 and tabs holds 3 views, so
        // each page gets exactly one.
        for (i in 0 until count) {
            (mBinding as CleanupFragmentDocumentCleanBinding).tabLayout.getTabAt(i)?.apply {
                customView = tabs[i]
            }
        }
        (mBinding as CleanupFragmentDocumentCleanBinding).viewPager.offscreenPageLimit = 3
        (mBinding as CleanupFragmentDocumentCleanBinding).viewPager.setCurrentItem(0)
        (mBinding as CleanupFragmentDocumentCleanBinding).shareButton.setOnClickListener(ShareClickListener(this))
        (mBinding as CleanupFragmentDocumentCleanBinding).removeButton.setOnClickListener(RemoveSelectedClickListener(this))
    }

    override fun initData() {
        // Uses this fragment as the lifecycle owner, so the observer is removed when the fragment
        // is destroyed.
        SelectionRepository.instance.liveItems.observe(this, ListEmptyObserver<Any>(this))
    }

    /**
     * These helpers let the listener classes built in initView reach the model, the binding and
     * the private delete; each cast assumes the view model and binding this fragment created.
     */
    companion object {
        const val DEFAULT_TAB = 0

        fun viewModelOf(fragment: CleanDocumentFragment): SortViewModel = fragment.mModel as SortViewModel

        fun bindingOf(fragment: CleanDocumentFragment): CleanupFragmentDocumentCleanBinding =
            fragment.mBinding as CleanupFragmentDocumentCleanBinding

        fun requestDelete(fragment: CleanDocumentFragment, entry: MediaEntry): Boolean = fragment.delete(entry)
    }
}
