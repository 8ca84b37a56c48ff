/*
 * Fetches image-list and wallpaper data from ConfigApi, signing each request with collected device
 * info. The API client is created on first use and then reused.
 */
package app.network.repository

import app.config.online.collectDeviceInfo
import app.config.online.signParams
import app.data.model.ApiHolder
import app.data.model.ConfigApi
import app.data.model.ImageList
import app.data.model.ImageListData

class ImageNetDataRepository {

    // 调用图片列表网络数据接口
    suspend fun getImageDataFromNet(): ImageList {
        // data!! throws NullPointerException when the response carries no data, so callers must
        // handle that case.
        return apiLazy.value.getImgConfig(signParams(collectDeviceInfo())).data!!
    }

    // 调用壁纸网络数据接口
    suspend fun getWallpaperDataFromNet(): ImageListData {
        return apiLazy.value.getWallConfig(signParams(collectDeviceInfo())).data!!
    }

    /**
     * ServiceFactory is the lazy initializer, so create runs once, on the first call to either
     * fetch.
     */
    private val apiLazy = lazy(ServiceFactory)

    private object ServiceFactory : () -> ConfigApi {
        override fun invoke(): ConfigApi {
            val create = ApiHolder.holderLazy.value.api.value.create(ConfigApi::class.java)
            return create
        }
    }
}
