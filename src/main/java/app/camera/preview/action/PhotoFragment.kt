/*
 * Builds a fixed gallery of four bundled drawables: it picks a save directory, has ImageFileSaver
 * write each drawable to a file there, publishes the file paths through the photos LiveData and
 * shows them in a RecyclerView. ImageListObserver copies each LiveData update into the adapter.
 * Tapping an item resets FaceConfig state and navigates through ARouter, passing the tapped file's
 * path. createBinding must inflate RecyclerViewBinding2, because initLayout casts the binding back
 * to that class.
 */
package app.camera.preview.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import app.camera.config.FaceConfig
import com.app.main.photo.R
import app.photo.pager.PhotoItem
import app.photo.pager.PhotoListAdapter
import app.ui.databinding.RecyclerViewBinding2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.common.base.ui.fragment.page.PageLoader
import app.lib.common.base.util.log.AppLog
import com.tools.text.codec.impl.StringDecoder
import java.io.File

class PhotoFragment : PageLoader() {

    val viewModel: ImageFileSaver by lazy {
        ViewModelProvider(this).get(ImageFileSaver::class.java)
    }

    override fun initLayout() {

        var path: File? = null

        val dirs = context?.externalMediaDirs

        // The first external media directory gets an app-name subfolder; mkdir also returns false
        // when the folder already exists, so the exists check below decides whether it can be
        // used.
        if (context != null && dirs != null) {
            path = dirs.firstOrNull()
            if (path != null) {
                path = File(path, resources.getString(R.string.app_name))
                path.mkdir()
            }
        }

        // Fall back to internal storage when the media directory is unavailable
        if (path == null || !path.exists()) {
            // Throws if the fragment is not attached to a context.
            path = context!!.filesDir
        }

        val savePath = path!!.path

        val photos = ArrayList<PhotoItem>()

        val photo1 = File(savePath, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 212))

        viewModel.saveDrawable(photo1, R.drawable.photo_model_nan1)

        val photo2 = File(savePath, StringDecoder.decode(byteArrayOf(), 121))

        viewModel.saveDrawable(photo2, R.drawable.photo_model_nv1)

        val photo3 = File(savePath, StringDecoder.decode(byteArrayOf(), 233))

        viewModel.saveDrawable(photo3, R.drawable.photo_model_nv2)

        val photo4 = File(savePath, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 98))

        viewModel.saveDrawable(photo4, R.drawable.photo_model_nan2)

        // Insertion order fixes the adapter positions that onItemClick indexes into.
        photos.add(PhotoItem(photo1.path))
        photos.add(PhotoItem(photo2.path))
        photos.add(PhotoItem(photo3.path))
        photos.add(PhotoItem(photo4.path))

        // A direct assignment must run on the main thread; the observer registered below still
        // receives this list because LiveData delivers its current value on subscription.
        viewModel.photos.value = photos

        // Set up RecyclerView with Adapter
        var photoListAdapter = PhotoListAdapter()

        // Bind Adapter to RecyclerView
        val binding = binding as RecyclerViewBinding2
        binding.photoList.adapter = photoListAdapter

        // Set up LiveData observer
        viewModel.photos.observe(viewLifecycleOwner, ImageListObserver(photoListAdapter))

        // Set up onItemClick listener
        photoListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View, position: Int
            ) {
                AppLog.debug(StringDecoder.decode(byteArrayOf(), 43) + position)

                // The position indexes the LiveData list, which lines up with the adapter because
                // ImageListObserver passes it on unchanged; a null path becomes an empty string.
                val path =
                    viewModel.photos.value!![position].path ?: ""

                // The session count and selected index in FaceConfig are reset before every
                // navigation.
                FaceConfig.sessionCount = 0
                FaceConfig.selectedIndex = -1

                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), 151))
                    .withString(StringDecoder.decode(byteArrayOf(), 85), path)
                    .navigation()
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {

        val binding = RecyclerViewBinding2.inflate(inflater, parent, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ImageListObserver(private val adapter: PhotoListAdapter) :
        Observer<Any?> {
        override fun onChanged(value: Any?) {
            // A null update reaches setList as null.
            val photos = value as List<PhotoItem>?

            adapter.setList(photos)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
