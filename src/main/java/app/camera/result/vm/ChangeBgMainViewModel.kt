/*
 * Loads an image list on the IO dispatcher once created, posts it to bgData, and, when it has
 * entries, posts their distinct types ordered by typeSort to bgTypesData.
 */
package app.camera.result.vm

import app.common.base.BaseViewModel
import app.data.model.ImageList
import app.network.repository.ImageNetDataRepository
import app.cache.LogProvider
import androidx.lifecycle.MutableLiveData
import common.text.TextDecoder
import kotlinx.coroutines.Dispatchers

class ChangeBgMainViewModel : BaseViewModel() {
    private val repo by lazy { ImageNetDataRepository() }

    val bgData: MutableLiveData<ImageList> = MutableLiveData()
    val bgTypesData: MutableLiveData<List<String>> = MutableLiveData()


    init {
        loadData()
    }

    fun loadData() {
        launchOn(Dispatchers.IO) {
            val imgData = repo.getImageDataFromNet()
            bgData.postValue(imgData)
            LogProvider.logger.log(TextDecoder.decode(byteArrayOf(), 72) + imgData.imgArr.orEmpty().getOrNull(0))
            // With an empty list, bgTypesData keeps its previous value.
            if (imgData.imgArr.orEmpty().isNotEmpty()) {
                collectTypes(imgData)
            }
        }
    }

    fun collectTypes(imgData: ImageList) {
        val res = mutableListOf<String>()
        // distinctBy keeps the first item of each type, so types A(2), B(1), A(0) give [B, A].
        imgData.imgArr.orEmpty().distinctBy { it.type }
            .sortedBy {
                it.typeSort.toInt()
            }
            .forEach {
                res.add(it.type)
            }
        bgTypesData.postValue(res)
    }
}
