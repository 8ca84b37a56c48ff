/*
 * Acts as a routed IDownloader. init creates a single DownloadReceiver and registers it for two
 * actions. download builds a file name, looks up a stored id for it and hands the result to
 * DownloadEnqueueAction, which either enqueues a new download or handles the existing one.
 * Repeated init calls reuse the same receiver and register it only once.
 */
package app.download

import android.content.Context
import android.content.IntentFilter
import app.common.support.base.data.store.DownloadIdStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import io.reactivex.rxkotlin.subscribeBy
import okio.ByteString.Companion.toByteString

/**
 * Registers the download receiver and starts download tasks.
 */
@Route(path = "/extsrv/downloader")
class DownloadService : IDownloader {
    var receiver : DownloadReceiver?= null

    override fun init(context: Context?) {
        if (context == null) return
        if (receiver == null) {
            receiver = DownloadReceiver(context)
        }
        // receiver is a mutable property, so it is copied into a local before use.
        val target = receiver ?: return
        if (target.registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 157))
                addAction(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 202))
            }
            // Registration uses the application context held by the receiver, not the context
            // passed to init.
            target.appContext.registerReceiver(target, filter)
        }
    }

    override fun download(url: String) {
        val prefix = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 68)
        val digest = byteArrayOf()
        // The same name serves as the display title and as the key under which the download id is
        // saved and looked up.
        val fileName = DownloadIdStore.buildName(prefix, digest.toByteString().hex())

        // The looked-up id string becomes DownloadEnqueueAction's hash argument; only a success
        // callback is supplied.
        DownloadIdStore.idCache().findId(fileName).subscribeBy(onSuccess = DownloadEnqueueAction(url, fileName))
    }
}
