/*
 * Holds shared state and services for the report upload: storage keys, an attempt limit, an
 * in-flight flag, and a lazily built logger, MMKV store and Retrofit API. Each lazy value is
 * created on first access and then reused by ReportUploader.
 */
package app.ads.guard

import app.config.online.OnlineConfig
import app.lib.common.base.util.log.AppLog
import app.lib.common.base.utils.net.HttpClientFactory
import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

// 上报状态与接口：记录是否已上报和尝试次数，并提供日志、存储和上报接口
internal object ReportRepository {
    // 定义上报接口返回数据模型，用于解析服务端上报接口响应
    open class ReportResponse {
        /**
         * Stays -1 when the response has no code field, so a missing code never counts as the 200
         * success value.
         */
        @SerializedName("code")
        private var code: Int = -1

        fun getCode(): Int = code
        override fun toString(): String {
            return "${oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 13)}$code)"
        }
    }

    interface ReportService {
        // 请求上报接口
        @GET("app/r_report")
        suspend fun postReport(
            @Query("value") value: String
        ): ReportResponse
    }

    val REPORTED_KEY = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 40)

    /**
     * Upload is skipped once the stored count under COUNT_KEY reaches this value.
     */
    val MAX_ATTEMPTS = 5

    val COUNT_KEY = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 99)

    /**
     * Volatile so writes from the uploading coroutine are seen by other threads.
     */
    @Volatile
    var uploading = false

    val loggerLazy by lazy {
        AppLog.getLogger(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 162))
    }

    val storeLazy by lazy {
        MMKV.defaultMMKV()
    }

    val apiLazy by lazy {
            // The client and Retrofit service are built once, on first use, against the online
            // base URL.
            val client = HttpClientFactory.createWithCache(true, true)
            Retrofit.Builder()
                .baseUrl(OnlineConfig.baseUrl)
                .addCallAdapterFactory(ooooOooO.o00Oo.o00Oo.o00Oo.oooOoO0o.o00Oo(o0O000O.o00Oo.o00Oo.oOOOO0O0.o00Oo.o0Ooo000_3))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ReportService::class.java)
    }
}
