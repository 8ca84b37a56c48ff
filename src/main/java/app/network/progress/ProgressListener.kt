/*
 * Callbacks for download state, progress, failure and close; only update is called by the progress
 * classes here.
 */
package app.network.progress

interface ProgressListener {
    fun onStateChanged(isDownload:Boolean)

    /**
     * ProgressSource passes the chunk just read, then the running total, then contentLength.
     */
    fun update(bytesRead: Long, totalBytes: Long, totalLength: Long)

    fun onFailed(throwable: Throwable)

    fun onClose()
}
