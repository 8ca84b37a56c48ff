package app.config.online

import app.proxy.cache.core.data.model.store.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import protect.text.StringDecoder

// Saves the request time, then fetches the config for the given request.
internal fun fetchConfigBlock(request: ConfigRequest): suspend CoroutineScope.() -> Unit = {
    OnlineConfig.createRecord()
        .debug(StringDecoder.decode(byteArrayOf(), 0) + request.key + ")")
    PreferenceStore.getInstance()
        .putLong(ConfigRepository.LAST_FETCH_TIME_KEY, System.currentTimeMillis())
        .collect()
    ConfigRepository.fetchConfig(request.key)
}
