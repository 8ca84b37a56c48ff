/*
 * Provides one shared, lazily built ApiHolder whose Retrofit instance is created on first read,
 * using RxJava3 call adapters and Gson conversion.
 */
package app.data.model

import kotlin.LazyThreadSafetyMode
import app.common.text.codec.bytedecoder.StringDecoder
import app.net.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiHolder {
    // 单例持有者（懒加载）
    companion object {
        val holderLazy: Lazy<ApiHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiHolder()
        }
    }

    /**
     * Built once per holder on first access; the base URL is decoded by StringDecoder at that
     * moment.
     */
    val api: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .baseUrl(StringDecoder.decode(byteArrayOf(), 242))
            .client(HttpClientFactory.create(true, false))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

}
