package app.wallpaper.viewmodel

import app.common.base.BaseViewModel
import app.data.model.ImageListData
import app.network.repository.ImageNetDataRepository
import oO000Oo0.o00Oo.oo0O000
import app.dispatch.MutableValue as O00O0_2

class WallpaperViewModel : BaseViewModel() {
    @JvmField
    val scope: Lazy<ImageNetDataRepository> = lazy { ImageNetDataRepository() }
    @JvmField
    val primaryConfig = O00O0_2<ImageListData>()
    @JvmField
    val secondaryConfig = O00O0_2<ImageListData>()
    @JvmField
    val tags = O00O0_2<List<String?>>()

    init {
        // Fetches the data once and hands the same result to both holders.
        launchOn(oo0O000.o0Ooo000) {
            val repository: ImageNetDataRepository = scope.value
            val data = repository.getWallpaperDataFromNet()
            primaryConfig.OO0OOO0(data)
            secondaryConfig.OO0OOO0(data)
        }
    }
}
