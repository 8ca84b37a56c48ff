package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.AppComponentHolder
import app.base.common.lib.core.view.decoration.SpaceValue
import app.gallery.common.res.getResources2
import app.gallery.common.ui.base.BaseBindingFragment
import app.cleanup.ui.adapter.CleanupRecycledAdapter
import app.gallery.ui.data.entity.MediaItem
import app.gallery.ui.databinding.FragmentRecycledBinding
import app.gallery.task.ImageSelection
import app.gallery.viewmodel.RecycledViewModel
import app.multitype.adapter.DocumentAdapter
import app.protect.reflect.invoke.HiddenApi
import app.protect.string.codec.StringDecoder
import support.text.StringCipher
import support.widget.decoration.SpacingItemDecoration

class RecycledPhotoFragment : BaseBindingFragment<FragmentRecycledBinding, RecycledViewModel>() {

    private val adapter = DocumentAdapter()
    private val selectedItems = mutableListOf<MediaItem>()
    private val items = ArrayList<MediaItem>()
    private var allSelected = false
    private lateinit var path: String

    override fun getLayoutId(): Int = R.layout.cleanupx_fragment_recycled

    override fun getViewModel(): RecycledViewModel = activityViewModels<RecycledViewModel>().value

    override fun initData() {
        arguments?.let { bundle ->
            path = bundle.getString(StringDecoder.decode(byteArrayOf(), 56), "")
            val title = if (path.contains(StringCipher.decode(byteArrayOf(), 183))) StringDecoder.decode(byteArrayOf(), 225) else StringCipher.decode(byteArrayOf(), 28)
            mBinding.titleText.setText(title)
            mBinding.secondaryTitleText.setText(title)
        }
        mModel.selectList(path).observe(requireActivity(), PreviewListObserver(this))
        ImageSelection.getInstance().selectedItems.observe(this, SelectionCountObserver(this))
    }

    override fun initView() {
        adapter.register(MediaItem::class, CleanupRecycledAdapter().apply {
            itemClickListener = ItemClickListener(this@RecycledPhotoFragment)
            itemListener = AppState()
        })
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration(requireActivity(),0).apply {
            val resources = AppComponentHolder.baseAppComponent.application().resources
            val density = HiddenApi.displayMetricsOf(byteArrayOf(), 201, resources).density
            val spacingInPx = (8 * density + 0.5f).toInt()  // 8dp 转换为 px
            setSpace(SpaceValue(spacingInPx))
        })
        mBinding.recyclerView.adapter = adapter

        mBinding.selectAllCheck.setOnClickListener {
            allSelected = !allSelected
            if (allSelected) {
                mBinding.selectAllCheck.setBackground(getResources2().getDrawable(R.drawable.cleanupx_checkbox_selected, null))
            } else {
                mBinding.selectAllCheck.setBackground(getResources2().getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null))
            }
            ImageSelection.getInstance().updateSelection(selectedItems, !allSelected)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // 类加载时预先解码一次字符串
            StringCipher.decode(byteArrayOf(), 172)
        }

        fun newInstance(path: String): RecycledPhotoFragment {
            val arguments = Bundle()
            arguments.putString(StringDecoder.decode(byteArrayOf(), 108), path)
            return RecycledPhotoFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
