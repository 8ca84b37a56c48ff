package app.cleanup.sort

import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.gallery.remove.GalleryRemover
import app.selection.CartStateHolder
import app.ui.util.TabDialogHelper
import app.cleanup.viewmodel.SortViewModel
import app.cleanup.res.R
import app.cleanup.res.databinding.CleanupFragmentImgCleanBinding
import app.strings.codec.core.bytes.ByteStringDecoder
import com.vellafen.module.mediaClean.`ImgCleanFragment$registerListener$2`

class ImageCleanFragment : BaseBindingFragment() {
    private var pendingRunnable: Runnable? = null
    private var imageAdapter: GalleryRemover? = null
    private var dataSource: TabDialogHelper? = null

    private val binding
        get() = mBinding as CleanupFragmentImgCleanBinding

    override val layoutId: Int
        get() = R.layout.cleanup_fragment_img_clean

    override val viewModel: BaseViewModel2
        get() = ViewModelProvider(requireActivity(), SortViewModel.Factory())
            .get(SortViewModel::class.java)

    override fun initData() {
        val helper = TabDialogHelper()
        dataSource = helper
        CartStateHolder.getInstance().liveItems.observe(
            this,
            ListEmptyObserver2(this)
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

        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.oOoOoOo(R.id.fra_container, fragment)
        transaction.o0o0O0oo()

        binding.cleanButton.setOnClickListener(CleanClickListener(this))
        binding.actionButton.setOnClickListener(`ImgCleanFragment$registerListener$2`(this))
    }
}
