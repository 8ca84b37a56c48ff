/*
 * Writes the current time to DownloadIdStore under ResponsePersistence.updateTimeKey, then
 * suspends until the write completes.
 */
package app.config.online

import app.data.store.DownloadIdStore
import kotlinx.coroutines.rx3.await

// 记录当前时间并等待写入完成
suspend fun delayCoroutine() {
    val store = DownloadIdStore.instance()
    val completable = store.putLong(ResponsePersistence.updateTimeKey, System.currentTimeMillis())
    completable.await()
}
