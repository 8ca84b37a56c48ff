/*
 * Makes a single attempt to send encoded attributes to the report endpoint. It is guarded by a
 * config switch, a stored success flag and an attempt limit.
 */
package app.ads.guard

import app.config.online.OnlineConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ReportUploader {
    // 开关关闭、已上报成功或尝试次数达到上限时直接结束，否则请求一次上报接口
    suspend fun upload() {
        // A missing config, app config or switch value counts as enabled.
        val enabled = OnlineConfig.getConfig()
            ?.getAppConfig()
            ?.isRReportEnabled()
            ?: true

        if (!enabled) {
            ReportRepository.loggerLazy.i(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 71))
            // Each early return clears uploading before leaving.
            ReportRepository.uploading = false
            return
        }

        if (ReportRepository.storeLazy.getBoolean(ReportRepository.REPORTED_KEY, false)) {
            ReportRepository.uploading = false
            ReportRepository.loggerLazy.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 155))
            return
        }

        // Example: a stored count of 5 equals MAX_ATTEMPTS, so no request is made.
        if (ReportRepository.storeLazy.getInt(ReportRepository.COUNT_KEY, 0) >= ReportRepository.MAX_ATTEMPTS) {
            ReportRepository.uploading = false
            ReportRepository.loggerLazy.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 233))
            return
        }
        // The request runs on the IO dispatcher, and the caller resumes with the parsed response.
        val response = withContext(Dispatchers.IO) {
            ReportRepository.apiLazy.postReport(ReportAttr.getEncodeParams())
        }
        // Only code 200 counts as success, and commit writes the flag so later calls stop at the
        // reported check.
        if (response != null && response.getCode() == 200) {
            ReportRepository.loggerLazy.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 39))
            ReportRepository.storeLazy.putBoolean(ReportRepository.REPORTED_KEY, true).commit()
        } else {
            // Any other result logs the response through its toString.
            ReportRepository.loggerLazy.e(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 221) + response)
        }

        // Clears the flag after both success and failure.
        ReportRepository.uploading = false
    }
}
