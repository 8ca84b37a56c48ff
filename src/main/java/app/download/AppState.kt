package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.lib.common.base.util.log.AppLog
import app.storage.util.AppHolder

/** The downloader's access to the system DownloadManager: it looks a download up and opens a finished one. */
class AppState private constructor() {

    /** A download as the DownloadManager reports it. */
    class DownloadRecord(val id: Long, val status: Int, val localUri: String?, val mediaType: String?)

    fun context(): Context = AppHolder.getContext()

    fun logger(): AppLog.DebugLogger = AppLog.create(TAG)

    fun downloadManager(): DownloadManager = context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** The record of download [id], or null when the DownloadManager holds none. */
    fun queryDownload(id: Long): DownloadRecord? {
        downloadManager().query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            fun text(column: String): String? = cursor.getColumnIndex(column).let { if (it < 0) null else cursor.getString(it) }
            return DownloadRecord(
                id,
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)),
                text(DownloadManager.COLUMN_LOCAL_URI),
                text(DownloadManager.COLUMN_MEDIA_TYPE)
            )
        }
        return null
    }

    /** Opens a finished download with the app that takes its type; an unfinished one is left to the DownloadManager. */
    fun handleDownload(record: DownloadRecord?) {
        if (record == null || record.status != DownloadManager.STATUS_SUCCESSFUL || record.localUri == null) {
            logger().info("download not ready: ${record?.id} ${record?.status}")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(record.localUri), record.mediaType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context().startActivity(intent)
        } catch (e: Exception) {
            logger().warn("no app opens ${record.localUri}")
        }
    }

    companion object {
        private const val TAG = "downloader"

        val instance: AppState by lazy { AppState() }
    }
}
