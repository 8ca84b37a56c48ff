/*
 * Hosts an image cleanup screen that shares an activity-scoped SortViewModel and embeds a
 * MediaCleanFragment for type id 1 in its container. initData creates the TabDialogHelper and
 * observes the selection repository's live items through a ListEmptyObserver2 bound to this
 * fragment's lifecycle. initView wires the clean and action buttons to listeners that receive this
 * fragment. Those listeners reach the model and binding through the companion accessors.
 */
package app.cleanup.sort

import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.gallery.remove.GalleryRemover
import app.selection.SelectionRepository
import app.ui.util.TabDialogHelper
import app.cleanup.viewmodel.SortViewModel
import app.cleanup.res.R
import app.cleanup.res.databinding.CleanupFragmentImgCleanBinding
import app.strings.codec.core.bytes.ByteStringDecoder
import com.vellafen.module.mediaClean.ScanClickListener

class ImageCleanFragment : BaseBindingFragment() {
    var pendingRunnable: Runnable? = null
    var imageAdapter: GalleryRemover? = null
    var dataSource: TabDialogHelper? = null

    private val binding
        get() = mBinding as CleanupFragmentImgCleanBinding

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_img_clean

    /**
     * Scoping to requireActivity() gives every fragment of the same activity one SortViewModel
     * instance, and the call throws if the fragment is not yet attached.
     */
    override fun getViewModel(): BaseViewModel2 =
        ViewModelProvider(requireActivity(), SortViewModel.Factory())
            .get(SortViewModel::class.java)

    override fun initData() {
        val helper = TabDialogHelper()
        dataSource = helper
        SelectionRepository.instance.liveItems.observe(
            this,
            ListEmptyObserver2<Any>(this)
        )
    }

    override fun initView() {
        val typeIds = ArrayList<Int>()
        typeIds.add(1)

        val scanTag = ByteStringDecoder.decode(byteArrayOf(), 97)
        val fragment = MediaCleanFragment.newInstance(
            typeIds,
            true,
            scanTag
        )

        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fra_container, fragment)
        // commit() is asynchronous, so the child fragment is not attached yet when initView
        // returns.
        transaction.commit()

        binding.cleanButton.setOnClickListener(CleanClickListener(this))
        binding.actionButton.setOnClickListener(ScanClickListener(this))
    }

    companion object {
        fun modelOf(fragment: ImageCleanFragment): SortViewModel = fragment.mModel as SortViewModel

        fun bindingOf(fragment: ImageCleanFragment): CleanupFragmentImgCleanBinding = fragment.binding
    }
}
