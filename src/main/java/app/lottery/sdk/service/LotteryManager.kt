/*
 * Keeps one process-wide lottery setup. getInstance always returns the same lazily built
 * LotteryManager, and init creates the CloseClickListener first and then the AppState built around
 * it. Call init before reading request, because the lateinit property throws until it is assigned.
 */
package app.lottery.sdk.service

import app.lottery.sdk.service.client.CloseClickListener
import app.lottery.sdk.service.config.LotteryConfig
import app.lottery.sdk.service.session.AppState
import app.text.codec.core.impl.StringDecoder
import crypt.strings.TextDecoder

/**
 * 抽奖
 */
class LotteryManager {

    lateinit var request: CloseClickListener
    var session: AppState? = null
    var config: LotteryConfig? = null

    // 初始化
    fun init() {
        // session doubles as the done flag, so later calls keep the first request and session.
        if (session != null) return

        request = CloseClickListener(
            StringDecoder.decode(byteArrayOf(), 101),
            TextDecoder.decode(byteArrayOf(), 213)
        )
        session = AppState(request, TextDecoder.decode(byteArrayOf(), 60))
    }

    companion object {
        private val sInstance: LotteryManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LotteryManager()
        }

        init {
            // decoded values are not used
            TextDecoder.decode(byteArrayOf(), 113)
            StringDecoder.decode(byteArrayOf(), 104)
        }

        fun getInstance(): LotteryManager {
            return sInstance
        }
    }
}
