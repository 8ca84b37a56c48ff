/*
 * Suspending contract that supplies Wi-Fi networks as a list of ContentType entries.
 */
package app.data.network.source

import app.scenes.model.ContentType

interface WifiDataSource {
    suspend fun getWifiEntries(): List<ContentType>
}
