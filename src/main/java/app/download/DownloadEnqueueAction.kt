/*
 * Starts a new download or resumes an existing one, depending on the id string it receives.
 * DownloadService passes this function object as the success callback of a stored-id lookup. An
 * empty string enqueues a DownloadManager request, saves the new id under fileName and shows a
 * toast. A positive numeric string is resolved through AppState.queryDownload and passed to
 * handleDownload. Anything else is only logged as a warning.
 */
package app.download

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import app.common.support.base.data.store.DownloadIdStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadEnqueueAction(private val url:String, private val fileName:String): (String) -> Unit {
    override fun invoke(hash: String) {
        if (hash.isEmpty()){
            // Last path segment of the url, without the query string
            val name = url.substringBefore('?').substringAfterLast('/')
            // The public Downloads directory is created if it is missing, before the request
            // targets it; the result of mkdirs is not checked.
            val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!root.exists()) {
                root.mkdirs()
            }
            val downloadManager = AppState.instance.downloadManager()
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                .setTitle(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 55) + fileName + "]").setDescription(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 230))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            val pendingId = downloadManager.enqueue(request)
            // The enqueued id is stored under fileName, the same key DownloadService later passes
            // to findId.
            DownloadIdStore.saveDownloadId(fileName, pendingId.toString())
            AppState.instance.logger().info(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 50) + fileName + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 156) + url + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 91) + pendingId)
            // invoke may run on whatever thread the lookup delivers on, so the toast is posted to
            // the main dispatcher.
            GlobalScope.launch(Dispatchers.Main){
                Toast.makeText(AppState.instance.context(), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 70), Toast.LENGTH_SHORT).show()
            }
        } else {
            // Non-numeric text maps to 0 and negative numbers stay negative, so "abc" or "-3"
            // reach the warning branch; only ids above zero count as existing downloads.
            val downloadId = hash.toLongOrNull() ?: 0L
           if (downloadId > 0L){
               val pendingId = AppState.instance.queryDownload(downloadId)
               AppState.instance.logger().debug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 226) + pendingId + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 44) + fileName + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 4) + url + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 181) + hash)
               AppState.instance.handleDownload(pendingId)
           } else {
               AppState.instance.logger().warn(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 236) + fileName + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 157) + url + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 2) + hash)
           }

        }
    }
}
