/*
 * Keeps one shared list of selected MediaItems in LiveData. Each update copies the current list,
 * edits the copy and assigns it back, so observers receive a new list.
 */
package app.gallery.task

import app.gallery.data.entity.MediaItem
import androidx.lifecycle.MutableLiveData

class ImageSelection private constructor() {

    val selectedItems = MutableLiveData<List<MediaItem>>()

    /**
     * Removing drops every equal element, while adding skips items already present, so this path
     * never introduces duplicates.
     */
    fun updateSelection(images:List<MediaItem>,isRemove:Boolean){
        val list = arrayListOf<MediaItem>()
        selectedItems.value?.let { list.addAll(it) }

        if(isRemove){
            //remove
            list.removeAll(images)
        }else{
            images.forEach {
                if(!list.contains(it)){
                    list.add(it)
                }
            }
        }
        selectedItems.value = list
    }

    fun removeItem(item:MediaItem){
        val list = arrayListOf<MediaItem>()
        selectedItems.value?.let { list.addAll(it) }

        if(list.contains(item)){
            list.remove(item)
        }
        selectedItems.value = list
    }

    companion object{
      /**
       * NONE mode takes no lock, so the first access is expected from a single thread.
       */
      private val instanceLazy by lazy(LazyThreadSafetyMode.NONE) {  ImageSelection() }
      fun getInstance() : ImageSelection{
           return instanceLazy
       }
    }
}
