/*
 * Turns a JSON string into a Timestamped object of the given type and serves as an RxJava map
 * function. It parses through the app's shared Gson instance, refreshes the object when
 * DateUtils.isDifferentDay flags its timestamp, and logs the outcome. The key only appears in the
 * message logged for empty input.
 */
package app.cache.json

import java.lang.reflect.Type

import io.reactivex.rxjava3.functions.Function

import app.framework.AppComponentHolder
import app.framework.gson
import app.lib.common.base.util.log.AppLog as Logger
import app.anim.fly.DateUtils
import app.security.text.codec.impl.StringDecoder
import shield.text.TextDecoder

/**
 * JSON解码器
 * 负责从JSON字符串解析出指定类型的对象
 */
internal class JsonDecoder<T, R : Any>(
    private val key: String,
    private val type: Type
) : Function<String, R> {

    override fun apply(o: String): R {
        var parsed: Timestamped? = null

        try {
            if (o.isNullOrEmpty()) {
                Logger.logger(TextDecoder.decode(byteArrayOf(), 217)).e(TextDecoder.decode(byteArrayOf(), 8) + key + TextDecoder.decode(byteArrayOf(), 155))
                @Suppress("UNCHECKED_CAST")
                return parsed as R
            }

            // Gson builds an instance of type and the result is read as Timestamped, so type must
            // describe Timestamped or a subclass.
            parsed = AppComponentHolder.baseAppComponent.gson().fromJson<Timestamped>(o, type)

            // refresh() is open, so a subclass may reset more than the timestamp.
            if (DateUtils.isDifferentDay(parsed?.timestamp)) {
                parsed?.refresh()
            }

            Logger.logger(TextDecoder.decode(byteArrayOf(), 217)).d(StringDecoder.decode(byteArrayOf(), 80) + (parsed?.javaClass?.simpleName ?: StringDecoder.decode(byteArrayOf(), 208)) + TextDecoder.decode(byteArrayOf(), 145) + parsed?.timestamp)
            Logger.logger(TextDecoder.decode(byteArrayOf(), 217)).i(StringDecoder.decode(byteArrayOf(), 76) + parsed?.toString())

        } catch (e: Exception) {
            // If fromJson throws, parsed stays null; if only a later logging call throws, the
            // parsed object is still returned.
            Logger.logger(TextDecoder.decode(byteArrayOf(), 217)).e(StringDecoder.decode(byteArrayOf(), 56) + e.message)
        }

        @Suppress("UNCHECKED_CAST")
        return parsed as R
    }
}
