/*
 * Hands WebView download requests to a downloader service looked up through ARouter. Empty URLs
 * and zero-length content are rejected first, and each outcome is logged.
 */
package app.web2

import android.webkit.DownloadListener
import app.lib.common.base.util.log.AppLog
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import util.common.base.lazy.Closeables

/**
 * WebView 下载监听器
 *
 * 将下载请求转交给下载器服务处理。
 */
class WebDownloadListener : DownloadListener {

    /**
     * Resolved once, on first access. It stays null if the routed object is not an IDownloader.
     */
    private val downloader: IDownloader? by Closeables.lazy {
        ARouter.getInstance()
            .build(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 188))
            .navigation() as? IDownloader
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            AppLog.create().warn(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 213))
            return
        }

        // Only a length of exactly 0 is rejected. Negative lengths go on to the download.
        if (contentLength == 0L) {
            AppLog.create().warn(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 178))
            return
        }

        // The value is copied to a local because a delegated property cannot be smart-cast to
        // non-null.
        val downloader = downloader
        if (downloader != null) {
            AppLog.debug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 57) + url + "]")
            downloader.download(url)
        } else {
            AppLog.create().warn(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 236))
        }
    }
}
