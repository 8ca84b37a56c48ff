/*
 * Fetches a remote body as text and maps a key to a cache file path, both through one lazily
 * created shared instance. getTTConfig runs the request on the IO dispatcher and turns any
 * exception into an empty string, so callers cannot tell a failure from an empty body.
 * getCacheFile passes the key through FileUtil.md5 and nests the result in a subdirectory of the
 * cache root.
 */
package app.ad.sdk.click

import app.net.retrofit.HttpService
import app.net.retrofit.RetrofitFactory
import app.storage.util.AppHolder
import app.storage.util.FileUtil
import com.protect.strings.codec.impl.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import textcodec.runtime.StringCodec

class CacheFiles {
    private val apiService: HttpService by lazy {
        RetrofitFactory.createService(StringCodec.decode(byteArrayOf(), 35), HttpService::class.java, null)
    }

    suspend fun getTTConfig(url: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val resp = apiService.fetch(url).await()
                resp.string()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    fun getCacheFile(fileName: String): File {
        val hashedName = FileUtil.md5(fileName)
        val cacheRootDir = FileUtil.getCacheDirectory(AppHolder.getContext())
        val cacheNewsDir = File(cacheRootDir, StringDecoder.decode(byteArrayOf(), 185))
        // Only builds the path; neither the subdirectory nor the file is created here.
        return File(cacheNewsDir, hashedName)
    }

    companion object {
        private val instanceProvider = lazy { CacheFiles() }

        fun getInstance(): CacheFiles = instanceProvider.value

        init {
            // The decoded value is discarded
            StringCodec.decode(byteArrayOf(), 24)
        }
    }
}
