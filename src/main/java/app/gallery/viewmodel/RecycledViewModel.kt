/*
 * Exposes two repository LiveData lists of media entries and inserts entries off the main thread.
 * selectList picks which list a caller observes.
 */
package app.gallery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.gallery.data.entity.MediaItem
import app.ui.base2.BaseViewModel2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import runtime.strings.StringDecoder

class RecycledViewModel(val repository: MediaRepository) : BaseViewModel2() {

    class RecycledViewModelFactory(private val repository: MediaRepository) :
        ViewModelProvider.Factory {
        /**
         * Returns a RecycledViewModel whatever modelClass is asked for, so callers must request
         * that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RecycledViewModel(repository) as T
    }

    val recycledItems: LiveData<List<MediaItem>> = repository.albumMedia
    val trashedItems: LiveData<List<MediaItem>> = repository.typeMedia

    // 插入数据到回收站
    fun insert(item: MediaItem) {
        // Dispatchers.IO keeps the repository write off the main thread, and viewModelScope
        // cancels the job when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(item)
        }
    }

    fun selectList(action:String): LiveData<List<MediaItem>> {

        // Any action that does not equal the decoded constant falls through to recycledItems.
        return  if(action ==  StringDecoder.decode(byteArrayOf(), 124)){
            trashedItems
        } else {
            recycledItems
        }
    }
}
