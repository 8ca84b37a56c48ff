/*
 * Loads the cached news list as an Observable source. It reads a JSON string from the
 * KeyValueStore that NewsFeedCache provides lazily, using NewsFeedCache.decodedString as the key,
 * and parses it into NewsItem objects. It emits that list once and then completes. A missing value
 * becomes a NoSuchElementException, and any thrown exception goes to the emitter or, failing that,
 * to RxJavaPlugins.
 */
package app.cache.disk

import app.boot.task.StringKeys
import app.util.json.JsonUtils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import text.codec.StringDecoder
import java.util.NoSuchElementException

object CachedListLoader : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        try {
            val store = NewsFeedCache.componentLazy.value as KeyValueStore
            val json = store.get(NewsFeedCache.decodedString)
            // Null and empty strings are both treated as no cached data.
            if (json.isNullOrEmpty()) {
                if (!emitter.isDisposed()) {
                    val exception = NoSuchElementException(NewsFeedCache.decodedString + StringDecoder.decode(byteArrayOf(), 244))
                    // tryOnError returns false once the downstream has terminated, so the error
                    // goes to the global Rx handler instead of being dropped.
                    if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
                }
            } else {
                var list = JsonUtils.parseList(json, NewsItem::class.java)
                list?.forEach { it.formatPublishTime() }
                // A null parse result is emitted as an empty list rather than reported as an
                // error.
                if (list == null) list = emptyList()
                if (!emitter.isDisposed()) {
                    emitter.onNext(list)
                    emitter.onComplete()
                    // Logging happens after completion, so it never delays delivery to the
                    // subscriber.
                    val logger = StringKeys.instance.getFirstStore()
                    // Each byte is chained with its predecessor before being read as UTF-8.
                    val prefix = byteArrayOf()
                    // The loop walks from the end so that each byte combines with its predecessor
                    // before that predecessor is itself changed.
                    for (i in 19 downTo 1) {
                        prefix[i] = (prefix[i].toInt() xor prefix[i - 1].toInt()).toByte()
                    }
                    prefix[0] = (prefix[0].toInt() xor 244).toByte()
                    // The log line ends with the emitted list's size followed by a closing
                    // bracket.
                    logger.info("${String(prefix, Charsets.UTF_8)}${StringDecoder.decode(byteArrayOf(), 249)}${list.size}]")
                }
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed() && !emitter.tryOnError(e)) RxJavaPlugins.onError(e)
        }
    }
}
