/*
 * Builds DocumentDeleter instances from a list of four ScanTask items and a size limit. Each
 * creator fills a fresh list, sets the limit, items and optional listener on a
 * DocumentDeleter.Builder, and passes that builder to the DocumentDeleter constructor. The two
 * creators differ only in their first two items and in their limits. Interceptors come from the
 * factory argument, not from the object itself.
 */
package app.net.interceptor

import app.junk.clean.DocumentDeleter
import app.apk.CameraThread
import app.feature.storage.scan.task.image.ImageScanTask
import app.storage.scan.DocumentTreeScanner
import app.apk.ApkItemLoader as NestedFileScanner
import app.storage.scan.RecentAppsLoader
import app.apk.ApkItemLoader as RegexDirScanner
import app.storage.scan.DocumentTreeScanner as StorageScanner
import app.net.interceptor.task.ScanTask
import app.util.codec.StringDecoder
import common.text.TextDecoder

/**
 * 客户端工厂类
 */
object ClientFactory {

    /**
     * 创建池化客户端
     */
    fun createPooledClient(
        factory: ClientFactory,
        listener: DocumentDeleter.Listener? = null,
        highCapacity: Boolean = false,
    ) : DocumentDeleter {
        val interceptors = mutableListOf<ScanTask>()
        // highCapacity selects 64, otherwise 4; this value is the only thing the flag changes.
        val limit = if (highCapacity) 64 else 4
        // built but not added to the list
        factory.createRequestInterceptor()
        // NestedFileScanner is an alias of ApkItemLoader and StorageScanner of
        // DocumentTreeScanner, so the list order is response interceptor, RecentAppsLoader,
        // ApkItemLoader, DocumentTreeScanner.
        val defaultInterceptors = listOf(
            factory.createResponseInterceptor(),
            RecentAppsLoader(),
            NestedFileScanner(),
            StorageScanner()
        )
        interceptors.addAll(defaultInterceptors)
        // The listener may stay null, which is the default when the caller passes none.
        val builder = DocumentDeleter.Builder().apply {
            setLimit(limit)
            setItems(interceptors)
            this.listener = listener
        }
        return DocumentDeleter(builder)
    }

    /**
     * 创建紧凑客户端
     */
    fun createCompactClient(
        factory: ClientFactory,
        listener: DocumentDeleter.Listener? = null,
        highCapacity: Boolean = false,
    ) : DocumentDeleter {
        val interceptors = mutableListOf<ScanTask>()
        // These limits are half of the pooled ones: 32 versus 64, and 2 versus 4.
        val limit = if (highCapacity) 32 else 2
        // built but not added to the list
        factory.createRequestInterceptor()
        // RegexDirScanner is also ApkItemLoader, so only the request interceptor and ImageScanTask
        // differ from the pooled list.
        val defaultInterceptors = listOf(
            factory.createRequestInterceptor(),
            ImageScanTask(),
            RegexDirScanner(),
            DocumentTreeScanner()
        )
        interceptors.addAll(defaultInterceptors)
        val builder = DocumentDeleter.Builder().apply {
            setLimit(limit)
            setItems(interceptors)
            this.listener = listener
        }
        return DocumentDeleter(builder)
    }

    /**
     * 创建请求拦截器
     */
    fun createRequestInterceptor(): ScanTask = CameraThread(
        StringDecoder.decode(byteArrayOf(), 104),
        TextDecoder.decode(byteArrayOf(), 199)
    )

    /**
     * 创建响应拦截器
     */
    fun createResponseInterceptor(): ScanTask = CameraThread(
        TextDecoder.decode(byteArrayOf(), 2),
        StringDecoder.decode(byteArrayOf(), 82)
    )
}
