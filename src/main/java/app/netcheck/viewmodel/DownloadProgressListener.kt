/*
 * Relays a download's progress, failure and state callbacks to the manager's own listener, adding
 * into LongRef holders the caller owns so totals build up across calls; onClose does nothing.
 */
package app.netcheck.viewmodel

import app.network.progress.ProgressListener
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref

class DownloadProgressListener(private val manager:NetworkDownloadManager,
                               private val downloadedBytes:Ref.LongRef,
                               private val completedBytes:Ref.LongRef):ProgressListener {
    override fun update(fileSize: Long, currentBytes: Long, added: Long) {
        downloadedBytes.element +=fileSize
        // completedBytes grows only on calls where currentBytes equals fileSize: fileSize 100,
        // currentBytes 100 and added 20 add 20, while currentBytes 60 adds nothing.
        if (fileSize==currentBytes) completedBytes.element +=added
        manager.listener?.update(fileSize,downloadedBytes.element,completedBytes.element)
    }

    override fun onFailed(e: Throwable) {
        manager.listener?.onFailed(e)
    }

    override fun onStateChanged(state: Boolean) {
        manager.listener?.onStateChanged(state)
    }

    override fun onClose() {
    }
}
