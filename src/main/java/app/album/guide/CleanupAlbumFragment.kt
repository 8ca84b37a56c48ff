/*
 * Shows a fixed-size dialog that lists folders in a two-column grid. One adapter is built the
 * first time getViewModel is called. It renders folders through a renderer whose clicks go to
 * AlbumItemClickListener, which dismisses this dialog and relays the tap to the public
 * itemClickListener.
 */
package app.album.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.base.core.ui.common.dp
import base.common.dialog.BaseBindingFragment
import app.cleanup.ui.adapter.BucketAdapter
import app.cleanup.album.databinding.CleanupDialogAlbumBinding
import app.gallery.model.FolderItem
import app.ui.base.BaseRecyclerAdapter
import app.recycler.adapter.DocumentAdapter
import app.folder.adapter.GridSpacingDecoration
import util.common.base.lazy.Closeables

class CleanupAlbumFragment : BaseBindingFragment() {
    /**
     * The click listener captures this fragment, so every folder tap from this adapter reaches
     * this dialog instance.
     */
    private val viewModelLazy = Closeables.lazy {
        DocumentAdapter().apply {
            register(
                FolderItem::class,
                BucketAdapter().apply {
                    itemClickListener = AlbumItemClickListener(this@CleanupAlbumFragment)
                })
        }
    }

    private lateinit var binding: CleanupDialogAlbumBinding
    /**
     * Set by the caller. It is invoked only after dismissal, and only for folders whose cover is
     * not empty.
     */
    var itemClickListener: BaseRecyclerAdapter.OnItemClickListener<FolderItem>? = null
    var items: MutableList<FolderItem> = arrayListOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): ViewDataBinding {
        binding = CleanupDialogAlbumBinding.inflate(inflater, root, false)

        binding.actionView.setOnClickListener(DialogActionClickListener(this))
        binding.recyclerView.let {
            // Two columns, with 7dp gaps between tiles added by the decoration.
            it.layoutManager = GridLayoutManager(context, 2)
            it.addItemDecoration(GridSpacingDecoration(7f.dp, false))
            // getViewModel is called here, so the adapter is created when the view is first built.
            it.adapter = getViewModel()
        }

        return binding
    }

    /**
     * Width and height are fixed in dp and converted to pixels by the dp extension.
     */
    override fun getDialogWidth(): Int = 473f.dp

    override fun getDialogHeight(): Int = 312f.dp

    fun getViewModel(): DocumentAdapter {
        return viewModelLazy.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
