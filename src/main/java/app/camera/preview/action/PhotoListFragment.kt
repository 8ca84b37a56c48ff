/*
 * Shows a list of photos. The fragment inflates its binding, starts image loading in
 * PhotoViewModel and feeds each emitted list into a PhotoListAdapter through PhotoListObserver.
 * Tapping an item logs the position, dispatches an event and resets FaceConfig. It then routes to
 * another screen with the item's path, or shows a toast when the path is null or empty.
 */
package app.camera.preview.action

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.proxy.cache.EventDispatcher
import app.framework.AppComponentHolder
import com.base.core.lib.arch.ui.BaseFragment
import app.lib.common.base.util.log.AppLog
import app.camera.config.FaceConfig
import app.photo.pager.PhotoListAdapter
import com.camera.preview.photo.databinding.PhotoFragmentPhotoBinding
import com.security.strings.codec.impl.StringDecoder
import oooooOo.ooOO00OO.o00Oo

class PhotoListFragment : BaseFragment() {

    /**
     * Created lazily on first use and scoped to this fragment, so repeated accesses share one
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PhotoViewModel::class.java]
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return PhotoFragmentPhotoBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun initLayout() {
        viewModel.launchLoadImages()
        val adapter = PhotoListAdapter()
        val binding = binding as PhotoFragmentPhotoBinding
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.pages.observe(viewLifecycleOwner, PhotoListObserver(adapter))
        adapter.setOnItemClickListener { adapter, view, pos ->
            AppLog.debug(o00Oo.o0o00oO0(byteArrayOf(), 27) + pos)
            EventDispatcher.dispatch(o00Oo.o0o00oO0(byteArrayOf(), 163))
            // The !! relies on pages having emitted before any click, since the adapter's items
            // come only from that list.
            val photos = viewModel.pages.value!!
            val src = photos[pos].path
            // FaceConfig is reset on every tap, even when the path turns out to be empty.
            FaceConfig.sessionCount = 0
            FaceConfig.selectedIndex = -1
            if (!src.isNullOrEmpty()) {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 135))
                    .withString(StringDecoder.decode(byteArrayOf(), 84), src)
                    .navigation()
            } else {
                Toast.makeText(AppComponentHolder.baseAppComponent.context, o00Oo.o0o00oO0(byteArrayOf(), 231), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
