package app.network.repository

import com.base.lib.config.online.collectDeviceInfo
import com.base.lib.config.online.signParams
import app.data.model.ApiHolder
import app.data.model.ConfigApi
import app.data.model.ImageList
import app.data.model.ImageListData

class ImageNetDataRepository {

    // 调用图片列表网络数据接口
    suspend fun getImageDataFromNet(): ImageList {
        return apiLazy.value.getImgConfig(collectDeviceInfo().signParams()).data
    }

    // 调用壁纸网络数据接口
    suspend fun getWallpaperDataFromNet(): ImageListData {
        return apiLazy.value.getWallConfig(collectDeviceInfo().signParams()).data
    }

    private val apiLazy = lazy(ServiceFactory)

    private object ServiceFactory : () -> ConfigApi {
        override fun invoke(): ConfigApi {
            val create = ApiHolder.holderLazy.value.api.value.create(ConfigApi::class.java)
            return create
        }
    }
}
