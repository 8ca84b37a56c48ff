/*
 * Loads a feed of content ads through the Baidu NativeCPUManager and hands the result back to a
 * suspended coroutine. loadCpuAds suspends, builds a CPUAdRequest from a stored custom user id,
 * the channel, optional keywords and the current font level, and then starts the load. The
 * FeedListener's consumer resumes the suspended call with the TaggedValue of PageInfo items. The
 * loader is a singleton reached through instanceLazy, and loadCpuAds needs a CpuAdLoader receiver.
 */
package app.ad.sdk.click

import ads.cpu.feed.NativeCpuFeed
import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.storage.util.AppHolder
import app.storage.util.PreferenceHelper
import app.strings.TextDecoder
import permission.RequestConfig
import app.transition.model.KeyValue
import app.transition.model.PageInfo
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import lib.strings.StringDecoder
import lib.ui.font.FontSizeSettings

class CpuAdLoader private constructor() {

    companion object {

        /**
         * Created on first access; because the constructor is private, this is the only way to get
         * an instance.
         */
        val instanceLazy: Lazy<CpuAdLoader> = lazy { CpuAdLoader() }

        val primaryKey = KeyValue(
            StringDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 181)
        )
        val secondaryKey = KeyValue(
            StringDecoder.decode(byteArrayOf(), 84),
            TextDecoder.decode(byteArrayOf(), 29)
        )

        init {
            StringDecoder.decode(byteArrayOf(), 10)
        }

        suspend fun CpuAdLoader.loadCpuAds(
            dataLength: Int,
            adSpaceId: String,
            maxCount: Int,
            channelId: Int,
            keyWords: String?
        ): TaggedValue<List<PageInfo>> {
            // The call stays suspended until the listener's accept runs, so the result depends
            // entirely on the SDK invoking the FeedListener callback.
            return suspendCoroutine {
                val nativeCPUManager = NativeCPUManager(
                    AppHolder.getContext(), adSpaceId, NativeCpuFeed.FeedListener(
                        object : ValueConsumer<TaggedValue<List<PageInfo>>> {
                            override fun accept(t: TaggedValue<List<PageInfo>>) {
                                it.resume(t)
                            }
                        }
                    )
                )
                val builder = CPUAdRequest.Builder()
                builder.setDownloadAppConfirmPolicy(1)

                // Reuse the stored user id, or create and store a new one
                var customUserId = PreferenceHelper.getString2(StringDecoder.decode(byteArrayOf(), 77))
                if (customUserId.isEmpty()) {
                    // A random UUID has the decoded text removed and is then cut to its first 16
                    // characters.
                    customUserId = UUID.randomUUID().toString()
                        .replace(TextDecoder.decode(byteArrayOf(), 5), "")
                        .substring(0, 16)
                    PreferenceHelper.putValue(StringDecoder.decode(byteArrayOf(), 175), customUserId)
                }
                // Set on every request, whether the id was just created or read back from
                // preferences.
                builder.setCustomUserId(customUserId)
                builder.setListScene(channelId)

                // 如果不为空或者非空字符
                if (!keyWords.isNullOrEmpty()) {
                    builder.setKeyWords(keyWords)
                }
                builder.addExtra(
                    StringDecoder.decode(byteArrayOf(), 122),

                    StringDecoder.decode(byteArrayOf(), 78)
                )

                RequestConfig.value


                // 设置落地页字体大小
                val cpuLpFontSize = when (FontSizeSettings.getCurrent().getLevel()) {
                    // Level 1 maps to LARGE and level 2 to EXTRA_LARGE; any other level, for
                    // example 0 or 3, falls back to REGULAR.
                    1 -> {
                        CpuLpFontSize.LARGE
                    }
                    2 -> {
                        CpuLpFontSize.EXTRA_LARGE
                    }
                    else -> {
                        CpuLpFontSize.REGULAR
                    }
                }
                builder.setLpFontSize(cpuLpFontSize)

                // The request parameters and timeout must be set before loadAd, because loadAd is
                // the call that issues the request; dataLength, maxCount and the true flag are
                // passed through unchanged.
                nativeCPUManager.setRequestParameter(builder.build())
                // 10 * 1000 gives a 10000 ms request timeout.
                nativeCPUManager.setRequestTimeoutMillis(10 * 1000)
                nativeCPUManager.loadAd(dataLength, maxCount, true)

            }
        }
    }
}
