/*
 * Turns ad callbacks received through ADManager.o00Oo into single log lines written with
 * LogUtil.info under the AdLogger tag. Every callback builds its text from describeParam, which
 * summarises an ADParam, and then adds event-specific parts. The load-result callback chooses its
 * prefix by whether the result is SUCCESS. The status callback adds a label for the status code
 * and, only for a failed load, the details of the param's load error. The class keeps no state of
 * its own, and one shared instance is available through lazyInstance.
 */
package ads.nativead.render

import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import ads.splash.AdLogger
import logging.LogUtil
import ads.common.error.load.AdLoadError
import ads.strings.codec.bytes.impl.ByteDecoder
import ads.strings.builder.impl.TextBuilderUtil
import textcodec.decoder.StringDecoder

class AdEventLogger: ADManager.o00Oo {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once, on the first
         * read of lazyInstance.value from any thread.
         */
        val lazyInstance = lazy { AdEventLogger() }

        init {
            // The decoded value is not used.
            ByteDecoder.decode(byteArrayOf(), 174)
        }
    }


    /**
     * For a null param this returns fixed text and reads no fields. Otherwise it appends position
     * name, type, strategy name, platform name, id and ecpm in that fixed order, with a decoded
     * separator before each one.
     */
    fun describeParam(param: ADParam?): String {
        return if (param == null) {
            StringDecoder.decode(byteArrayOf(), 169)
        } else {
            val sb = StringBuilder()
            sb.append(ByteDecoder.decode(byteArrayOf(), 121))
                .append(param.positionName)
                .append(StringDecoder.decode(byteArrayOf(), 123))
                .append(param.type)
                .append(StringDecoder.decode(byteArrayOf(), 39))
                .append(param.strategyName)
                .append(ByteDecoder.decode(byteArrayOf(), 219))
                .append(param.platformName)
                .append(StringDecoder.decode(byteArrayOf(), 96))
                .append(param.id)
                .append(StringDecoder.decode(byteArrayOf(), 6))
                .append(param.ecpm)
            sb.toString()
        }
    }

    /**
     * ADManager.o00Oo
     */
    override fun o00Oo(param: ADParam) {
        // The param here is non-null, so the summary always contains the field values and never
        // the null text.
        LogUtil.info(
            AdLogger,
            StringDecoder.decode(byteArrayOf(), 246),
            ByteDecoder.decode(byteArrayOf(), 20) + describeParam(param)
        )
    }

    /**
     * ADManager.o00Oo
     */
    override fun o0Ooo000(adParam: ADParam, adResult: ADDefine.ADResult, adLoadError: AdLoadError?) {
        // Only SUCCESS takes this branch, and it logs no error text; any other ADResult value goes
        // to the failure branch.
        if (adResult == ADDefine.ADResult.SUCCESS) {
            LogUtil.info(
                AdLogger,
                ByteDecoder.decode(byteArrayOf(), 213),
                ByteDecoder.decode(byteArrayOf(), 84) + describeParam(adParam)
            )
        } else {
            val sb = StringBuilder()
            sb.append(ByteDecoder.decode(byteArrayOf(), 17))
                .append(describeParam(adParam))
                .append(StringDecoder.decode(byteArrayOf(), 232))
                .append(adLoadError?.describe())
            LogUtil.info(
                AdLogger,
                ByteDecoder.decode(byteArrayOf(), 121),
                sb.toString()
            )
        }
    }

    /**
     * ADManager.o00Oo
     */
    override fun oO0Ooo(param: ADParam) {

    }

    /**
     * ADManager.o00Oo
     */
    override fun oOoOoOo(param: ADParam, i: Int) {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 166))
            .append(describeParam(param))
            .append(' ')
        // An unmatched code gets an empty label, but the raw number is still appended in brackets,
        // so i = 99 adds "[99] " after the summary and its trailing space.
        val state: String = when (i) {
            ADParam.ADItemStaus_Loading -> {
                ByteDecoder.decode(byteArrayOf(), 86)
            }
            ADParam.ADItemStaus_LoadFail -> {
                StringDecoder.decode(byteArrayOf(), 12)
            }
            ADParam.ADItemStaus_LoadSuccess -> {
                ByteDecoder.decode(byteArrayOf(), 193)
            }
            ADParam.ADItemStaus_LoadUnknow -> {
                StringDecoder.decode(byteArrayOf(), 43)
            }
            ADParam.ADItemStaus_Opening -> {
                StringDecoder.decode(byteArrayOf(), 150)
            }
            ADParam.ADItemStaus_Opened -> {
                ByteDecoder.decode(byteArrayOf(), 77)
            }
            ADParam.ADItemStaus_Closing -> {
                StringDecoder.decode(byteArrayOf(), 144)
            }
            ADParam.ADItemStaus_Closed -> {
                ByteDecoder.decode(byteArrayOf(), 88)
            }
            else -> {
                ""
            }
        }
        sb.append(state)
            .append("[")
            .append(i)
            .append("]")
            .append(" ")
        var errorText = ""
        // Error details are built only for LoadFail with a non-null loadError; in every other case
        // errorText stays empty and the log line ends after the status.
        if (i == ADParam.ADItemStaus_LoadFail) {
            param.loadError?.let { loadError: AdLoadError ->
                val errorBuilder = StringBuilder()
                errorBuilder.append(StringDecoder.decode(byteArrayOf(), 36))
                // A null field counts as empty and is skipped together with its wrapping text.
                // With code null and message "timeout", only the message segment is written.
                if (!(loadError.code ?: "").isEmpty()) {
                    errorBuilder.append(StringDecoder.decode(byteArrayOf(), 219))
                    errorBuilder.append(loadError.code)
                    errorBuilder.append(StringDecoder.decode(byteArrayOf(), 45))
                }
                if (!(loadError.message ?: "").isEmpty()) {
                    errorBuilder.append(ByteDecoder.decode(byteArrayOf(), 45))
                    errorBuilder.append(loadError.message)
                    errorBuilder.append(StringDecoder.decode(byteArrayOf(), 34))
                }
                if (!(loadError.platformCode ?: "").isEmpty()) {
                    errorBuilder.append(ByteDecoder.decode(byteArrayOf(), 13))
                    errorBuilder.append(loadError.platformCode)
                    errorBuilder.append(ByteDecoder.decode(byteArrayOf(), 141))
                }
                if (!(loadError.platformMessage ?: "").isEmpty()) {
                    errorBuilder.append(ByteDecoder.decode(byteArrayOf(), 18))
                    errorBuilder.append(loadError.platformMessage)
                }
                errorText = TextBuilderUtil.appendAndBuild(byteArrayOf(), 193, errorBuilder)
            }
        }
        // This reuses sb, so the status and the possibly empty error text end up in one log line.
        LogUtil.info(AdLogger, StringDecoder.decode(byteArrayOf(), 124), sb.append(errorText).toString())
    }
}
