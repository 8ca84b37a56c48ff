/*
 * Exposes the gallery repository's media and folder LiveData to the UI. It comes with a factory so
 * the framework can build the view model with its repository argument.
 */
package app.gallery.viewmodel

import app.gallery.model.FolderItem
import app.gallery.model.MediaItem
import app.ui.base2.BaseViewModel2
import lib.StringTable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GalleryViewModel(val repository: GalleryRepository) : BaseViewModel2(){

    class GalleryViewModelFactory(val repository: GalleryRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: a GalleryViewModel is returned whatever modelClass is
            // requested.
            return GalleryViewModel(repository) as T
        }
    }

    val typeMedia: MutableLiveData<List<MediaItem>> = repository.media
    val mediaList: MutableLiveData<List<FolderItem>> = repository.buckets

    companion object{
        private val tit = StringTable.StringDecoder.decode(byteArrayOf(), 199)
        const val DEFAULT_VALUE = 0
    }
}
