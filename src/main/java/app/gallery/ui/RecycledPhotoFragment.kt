/*
 * Shows recycled media for one path in a three-column grid with a select-all toggle. newInstance
 * puts the path in the arguments; initData reads it, sets the title and observes the view model's
 * list for that path and the shared image selection, and initView wires the adapter, spacing and
 * toggle.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.AppComponentHolder
import app.ui.base2.BaseBindingFragment
import app.cleanup.ui.adapter.CleanupRecycledAdapter
import app.gallery.data.entity.MediaItem
import app.gallery.R
import app.gallery.ui.databinding.FragmentRecycledBinding
import app.gallery.task.ImageSelection
import app.gallery.viewmodel.RecycledViewModel
import app.recycler.adapter.DocumentAdapter
import app.folder.adapter.GridSpacingDecoration
import app.protect.reflect.invoke.HiddenApi
import app.protect.string.codec.StringDecoder
import support.text.StringCipher

class RecycledPhotoFragment : BaseBindingFragment() {

    val adapter = DocumentAdapter()
    val selectedItems = mutableListOf<MediaItem>()
    val items = ArrayList<MediaItem>()
    /**
     * Toggled by the select-all control; true means the checkbox shows as selected.
     */
    var allSelected = false
    /**
     * Set only in initData from the arguments and read by the list request and getType.
     */
    lateinit var path: String

    private val mBinding2
        get() = mBinding as FragmentRecycledBinding

    override fun getLayoutId(): Int = R.layout.cleanupx_fragment_recycled

    override fun getViewModel(): RecycledViewModel = activityViewModels<RecycledViewModel>().value

    override fun initData() {
        arguments?.let { bundle ->
            path = bundle.getString(StringDecoder.decode(byteArrayOf(), 56), "")
            // Both title views get one title, chosen by whether the path contains a given
            // substring.
            val title = if (path.contains(StringCipher.decode(byteArrayOf(), 183))) StringDecoder.decode(byteArrayOf(), 225) else StringCipher.decode(byteArrayOf(), 28)
            mBinding2.titleText.setText(title)
            mBinding2.secondaryTitleText.setText(title)
        }
        (mModel as RecycledViewModel).selectList(path).observe(requireActivity(), PreviewListObserver<MediaItem>(this))
        // Tied to this fragment's lifecycle, while the list above is tied to the activity's.
        ImageSelection.getInstance().selectedItems.observe(this, SelectionCountObserver(this))
    }

    override fun initView() {
        // MediaItem rows are rendered by a cleanup adapter whose click handler holds this
        // fragment.
        adapter.register(MediaItem::class, CleanupRecycledAdapter().apply {
            itemClickListener = ItemClickListener(this@RecycledPhotoFragment)
            itemListener = AppState()
        })
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding2.recyclerView.layoutManager = layoutManager
        mBinding2.recyclerView.addItemDecoration(run {
            val resources = AppComponentHolder.baseAppComponent.application().resources
            // Rounds dp to px: with density 1.33, 8 × 1.33 + 0.5 = 11.14, truncated to 11.
            val density = HiddenApi.displayMetricsOf(byteArrayOf(), 201, resources).density
            val spacingInPx = (8 * density + 0.5f).toInt()  // 8dp 转换为 px
            GridSpacingDecoration(spacingInPx, false)
        })
        mBinding2.recyclerView.adapter = adapter

        mBinding2.selectAllCheck.setOnClickListener {
            allSelected = !allSelected
            if (allSelected) {
                mBinding2.selectAllCheck.setBackground(resources.getDrawable(R.drawable.cleanupx_checkbox_selected, null))
            } else {
                mBinding2.selectAllCheck.setBackground(resources.getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null))
            }
            // Each tap pushes the current selectedItems and the negated flag to the shared
            // selection.
            ImageSelection.getInstance().updateSelection(selectedItems, !allSelected)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs one decode when the companion is first loaded, discarding the result.
         */
        init {
            // 类加载时预先解码一次字符串
            StringCipher.decode(byteArrayOf(), 172)
        }

        fun bindingOf(fragment: RecycledPhotoFragment): FragmentRecycledBinding = fragment.mBinding2

        fun getType(fragment: RecycledPhotoFragment): String = fragment.path

        /**
         * Creating the fragment through this factory is what puts the path into the arguments
         * initData reads.
         */
        fun newInstance(path: String): RecycledPhotoFragment {
            val arguments = Bundle()
            arguments.putString(StringDecoder.decode(byteArrayOf(), 108), path)
            return RecycledPhotoFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
