/*
 * Posts the elapsed share of timeoutMillis to progress every 100 ms until the timeout passes.
 */
package app.splash.viewmodel

import kotlinx.coroutines.delay

/**
 * 倒计时协程
 * @param timeoutMillis 倒计时时间(单位：毫秒)
 */
suspend fun SplashViewModel.loadTimeout(timeoutMillis: Long) {
    val startTime = System.currentTimeMillis()
    delay(100)
    while (true) {
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < timeoutMillis) {
            // For example, 1500 ms elapsed of 3000 gives 50f.
            progress.value = elapsed * 100f / timeoutMillis
            delay(100)
        } else {
            return
        }
    }
}
