package app.news.data.impl.config

import app.ad.sdk.click.CacheFiles
import app.news.data.impl.config.api.source.OnlineConfig
import app.ad.sdk.click.ReadHistoryCoroutine
import app.ad.sdk.click.WriteHistoryCoroutine
import app.security.text.codec.impl.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsConfigRepository {
    val serviceLazy: Lazy<CacheFiles> = lazy(ServiceFactory)

    suspend fun getTTConfig(keyName: String): String? {
        val cached = withContext(Dispatchers.IO, ReadHistoryCoroutine(getService(), keyName, null))
        if (!cached.isNullOrEmpty()) return cached

        val fresh = withContext(Dispatchers.IO, OnlineConfig(getService(), keyName, null))
        if (!fresh.isNullOrEmpty()) {
            withContext(Dispatchers.IO, WriteHistoryCoroutine(fresh, getService(), keyName, null))
        }
        return fresh
    }

    fun getService(): CacheFiles = serviceLazy.value

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 99)
        }
    }
}
