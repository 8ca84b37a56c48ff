package app.album.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.base.core.ui.common.dp
import app.base.core.ui.common.widget.divider.SpaceDivider
import app.base.core.ui.fragment.BaseBindingFragment
import app.cleanup.ui.adapter.BucketAdapter
import app.cleanup.album.databinding.CleanupDialogAlbumBinding
import app.gallery.model.FolderItem
import app.ui.base.BaseRecyclerAdapter
import app.recycler.adapter.DocumentAdapter
import lib.recycler.decoration.DividerDecoration
import util.common.base.lazy.Closeables

class CleanupAlbumFragment : BaseBindingFragment() {
    private val viewModelLazy = Closeables.lazyInit {
        DocumentAdapter().apply {
            register(
                FolderItem::class.java,
                BucketAdapter().apply {
                    itemClickListener = AlbumItemClickListener(this@CleanupAlbumFragment)
                })
        }
    }

    private lateinit var binding: CleanupDialogAlbumBinding
    var itemClickListener: BaseRecyclerAdapter.OnItemClickListener<FolderItem>? = null
    var items: MutableList<FolderItem> = arrayListOf()
    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): ViewDataBinding {
        binding = CleanupDialogAlbumBinding.inflate(inflater, root, false)

        binding.actionView.setOnClickListener(DialogActionClickListener(this))
        binding.recyclerView.let {
            it.layoutManager = GridLayoutManager(context, 2)
            it.addItemDecoration(
                DividerDecoration(
                    activity, 0
                ).apply {
                    setDivider(SpaceDivider(7f.dp))
                })
            it.adapter = getViewModel()
        }

        return binding
    }

    override val dialogWidth: Int
        get() = 473f.dp

    override val dialogHeight: Int
        get() = 312f.dp

    fun getViewModel(): DocumentAdapter {
        return viewModelLazy.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
