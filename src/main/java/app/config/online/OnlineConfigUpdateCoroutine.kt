/*
 * Waits for the callback's pending job, reads a type from AlbumGuideLayouts and logs it. On one
 * decoded type it resets stored config, then dispatches an event; otherwise it dispatches a
 * different event.
 */
package app.config.online

import app.proxy.cache.EventDispatcher
import app.util.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在线配置更新协程
 */
internal class OnlineConfigUpdateCoroutine(private val callback: ConfigFetchCallback) {
    suspend fun run(){
        // With no job held, the safe call skips waiting.
        callback.disposeRef.element?.join()
        val type = AlbumGuideLayouts.fetchTitle()
        OnlineConfig.createRecord().logError(StringDecoder.decode(byteArrayOf(),249)+type+")")


        if (type == StringDecoder.decode(byteArrayOf(),122)) {
            // withContext suspends until the reset ends, so the event follows it.
            withContext(Dispatchers.Main) {
                OnlineConfigPostUpdate().run()
            }

            EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(),9), ConfigParamsUtil.makeParamMap(StringDecoder.decode(byteArrayOf(),219)))

        } else {
            EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(),23), ConfigParamsUtil.makeParamMap(StringDecoder.decode(byteArrayOf(),159)))
        }
    }
}
