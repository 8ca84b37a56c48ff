package app.config.online

/** The status of the last config response, as kept by [OnlinePersistence]. */
internal object AlbumGuideLayouts {
    suspend fun fetchTitle(): String = OnlinePersistence.getRespStatus() ?: ""
}
