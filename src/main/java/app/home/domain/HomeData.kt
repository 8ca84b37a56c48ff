package app.home.domain

import app.scenes.model.ExpiringEntry
import app.scenes.model.ParcelRecord
import app.scenes.model.UpdateInfo

/** The home page's function lists and where they are kept ([app.home.data.HomeDataImpl]). */
interface HomeData {

    suspend fun getDefaultHomeItems(): List<ExpiringEntry>

    suspend fun getAllHomeItems(): List<UpdateInfo>

    suspend fun getHomeItems(): List<UpdateInfo>?

    suspend fun saveHomeItems(items: List<UpdateInfo>): Boolean

    suspend fun buildHomeItems(): List<ExpiringEntry>

    suspend fun getCachedHomeItems(): List<ParcelRecord>

    suspend fun saveItemsWithLog(items: List<UpdateInfo>): Boolean

    fun getIconResId(funcId: Int): Int
}
