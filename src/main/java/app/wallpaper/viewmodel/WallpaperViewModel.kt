/*
 * Loads wallpaper list data from the network once on construction and publishes it through
 * LiveData. The same result goes to two holders, while uiState tracks loading, error and empty
 * outcomes.
 */
package app.wallpaper.viewmodel

import app.common.base.BaseViewModel
import app.core.modules.common.base.ShowEmpty
import app.core.modules.common.base.ShowError
import app.core.modules.common.base.ShowLoading
import app.core.modules.common.base.UiState
import app.data.model.ImageListData
import app.network.repository.ImageNetDataRepository
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData

class WallpaperViewModel : BaseViewModel() {
    /**
     * The repository is created on first access, which happens inside the IO block of
     * loadWallpaper.
     */
    @JvmField
    val scope: Lazy<ImageNetDataRepository> = lazy { ImageNetDataRepository() }
    @JvmField
    val primaryConfig = MutableLiveData<ImageListData>()
    @JvmField
    val secondaryConfig = MutableLiveData<ImageListData>()
    @JvmField
    val tags = MutableLiveData<List<String?>>()
    @JvmField
    val uiState = MutableLiveData<UiState>()

    /**
     * Construction starts the load, and the loading state it sets with setValue requires the main
     * thread.
     */
    init {
        loadWallpaper()
    }

    // Fetches the data once and hands the same result to both holders.
    fun loadWallpaper() {
        uiState.value = ShowLoading
        launchOn(Dispatchers.IO) {
            val data = try {
                val repository: ImageNetDataRepository = scope.value
                repository.getWallpaperDataFromNet()
            } catch (e: Exception) {
                // On failure, only the error state is posted and both data holders keep their
                // previous values.
                uiState.postValue(ShowError(e.message ?: ""))
                return@launchOn
            }
            primaryConfig.postValue(data)
            secondaryConfig.postValue(data)
            // An empty image array also posts ShowEmpty after the data itself has been published.
            if (data.imgArr.isEmpty()) uiState.postValue(ShowEmpty)
        }
    }
}
