package scenes.junk.detail

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel2
import app.functional.MediaEntry
import app.scenes.model.SceneSection

class JunkDetailViewModel : BaseViewModel2() {

    val itemsLiveData = MutableLiveData<List<Any>>()

    val totalSizeLiveData = MutableLiveData<Long>()
    val items: MutableList<SceneSection> by lazy {
        mutableListOf<SceneSection>()
    }

    fun calculateTotalSize(scenes: List<MediaEntry>): Long {
        var size = 0L
        scenes.forEach {
            size += it.length
        }
        return size
    }

    fun refreshItems() {
        val cacheSections = mutableListOf<Any>()
        var totalSize = 0L
        items.forEach { section ->
            cacheSections.add(section)
            section.scenes?.let {
                if (section.pinned) {
                    cacheSections.addAll(it)
                }
            }

            section.scenes?.forEach { state ->
                if (state.enabled) {
                    totalSize += state.source.size
                }
            }

        }
        itemsLiveData.setValue(cacheSections)
        totalSizeLiveData.setValue(totalSize)
    }

}
