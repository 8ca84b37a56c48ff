/*
 * Gets a config value by key, using the stored history copy first; otherwise it fetches the value
 * and stores it when non-empty. Every service call runs on the IO dispatcher.
 */
package app.news.data.impl.config

import app.ad.sdk.click.CacheFiles
import app.ad.sdk.click.readHistory
import app.ad.sdk.click.writeHistory
import app.security.text.codec.impl.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsConfigRepository {
    val serviceLazy: Lazy<CacheFiles> = lazy(ServiceFactory)

    suspend fun getTTConfig(keyName: String): String? {
        val cached = withContext(Dispatchers.IO) { getService().readHistory(keyName) }
        // An empty cached string counts as a miss and leads to a fresh fetch.
        if (!cached.isNullOrEmpty()) return cached

        val fresh = withContext(Dispatchers.IO) { getService().getTTConfig(keyName) }
        // A null or empty result is returned but never stored, so the next call fetches again.
        if (!fresh.isNullOrEmpty()) {
            withContext(Dispatchers.IO) { getService().writeHistory(keyName, fresh) }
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
