/*
 * Turns NativeCPUManager feed results into PageInfo lists and passes each item's native status
 * events to a handler taken from RequestConfig. FeedListener takes the first load result or error
 * and maps each IBasicCPUData into a PageInfo. The item's type string picks the page's type and
 * tags, and every page except type 5 gets a CpuAdBinder. It reports through a TaggedValue whose
 * code is 0 for a loaded list, 1 for an empty result and the SDK's code for an error.
 * NativeStatusCallback is built per context, url and page; on one chosen performance notification
 * it looks up the url's handler and either detaches it or attaches the page. Both classes log what
 * their callbacks receive via LogTag.
 */
package ads.cpu.feed

import android.content.Context
import permission.LogTag
import app.transition.model.PageInfo
import permission.RequestConfig
import app.ad.source.config.AdSlot
import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.util.builder.append.TextAppender
import app.util.text.codec.bytes.ByteTextSource
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Feed广告管理器
 */
object NativeCpuFeed {
    init {
        // 初始化时解码一次，结果不使用
        StringDecoder.decode(byteArrayOf(), 56)
    }

    class FeedListener(
        private val callback: ValueConsumer<TaggedValue<List<PageInfo>>>,
    ) : NativeCPUManager.CPUAdListener {
        /**
         * The first of onAdLoaded or onAdError to set this flag wins, and later load or error
         * callbacks on the same listener are dropped. A listener therefore delivers to callback
         * once and should not be reused for a second request.
         */
        private val completed = AtomicBoolean(false)

        override fun onAdLoaded(list: MutableList<IBasicCPUData>) {
            if (completed.compareAndSet(false, true)) {
                // An empty result still counts as completion and is reported with code 1 and no
                // page list, apart from the code-0 success path.
                if (list.isEmpty()) {
                    this.callback.accept(TaggedValue(
                        1,
                        ByteTextSource.decode(byteArrayOf(), 84),
                    ))
                } else {
                    val pages = ArrayList<PageInfo>()

                    if (list.isNotEmpty()) {
                        list.forEach { one ->
                            LogTag.info(ByteTextSource.decode(byteArrayOf(), 139),
                                ByteTextSource.decode(byteArrayOf(), 10) + one.title + ByteTextSource.decode(byteArrayOf(), 165) + one.type)
                            val type = one.type
                            // Items of one particular type are left out of pages while
                            // RequestConfig.value.active is false; return@forEach ends only this
                            // item's lambda, so the loop goes on with the next item.
                            if (type == ByteTextSource.decode(byteArrayOf(), 80) && !RequestConfig.value.active) return@forEach
                            // PageInfo field names do not match the source fields (url holds
                            // title, icon holds author, title holds baiduLogoUrl), so readers of
                            // these pages must follow this mapping.
                            val page = PageInfo()
                            page.url = one.title
                            page.path = one.desc
                            page.icon = one.author
                            page.uid = one.updateTime
                            page.label = one.contentClickUrl
                            page.tag = StringDecoder.decode(byteArrayOf(), 207)
                            page.visible = one.isNeedDownloadApp
                            page.title = one.baiduLogoUrl
                            page.subtitle = one.brandName

                            val hotId = one.hotId //热词Id
                            page.description = one.hotWord
                            var imageUrl = one.image
                            if (imageUrl != null) {
                                imageUrl = StringDecoder.decode(byteArrayOf(), 166) + imageUrl
                            }

                            val score = one.score
                            // One type string gives type 3 with the single thumbUrl as tags, and
                            // another gives type 4 with imageUrls or smallImageUrls. A third gives
                            // type 5 with no tags set, and any other type gives 1 or 0 from the
                            // image count.
                            when (type) {
                                ByteTextSource.decode(byteArrayOf(), 130) -> {
                                    page.type = 3
                                    page.tags = listOf(one.thumbUrl)
                                }

                                StringDecoder.decode(byteArrayOf(), 215) -> {
                                    page.type = 4
                                    page.tags = if (!one.imageUrls.isNullOrEmpty())
                                        one.imageUrls else one.smallImageUrls
                                }

                                StringDecoder.decode(byteArrayOf(), 89) -> {
                                    page.type = 5
                                }

                                else -> {
                                    // imageUrls wins when non-empty; otherwise smallImageUrls is
                                    // used even if it is null or empty.
                                    val urls = if (!one.imageUrls.isNullOrEmpty())
                                        one.imageUrls else one.smallImageUrls
                                    val size = if (urls == null) 0 else urls.size
                                    page.tags = urls
                                    // Example: three image URLs give type 1, while a null or empty
                                    // list gives type 0 with tags left null or empty.
                                    page.type = if (size > 0) 1 else 0
                                }
                            }

                            // Type-5 pages are added without a CpuAdBinder, so their parent keeps
                            // PageInfo's default.
                            if (page.type != 5) {
                                page.parent = CpuAdBinder(one, page)
                            }
                            pages.add(page)
                        }
                    }
                    LogTag.info(StringDecoder.decode(byteArrayOf(), 35), ByteTextSource.decode(byteArrayOf(), 194) + pages.size)
                    // Code 0 is sent with pages, which may be empty if every item was skipped at
                    // the active check.
                    this.callback.accept(TaggedValue(
                        0,
                        ByteTextSource.decode(byteArrayOf(), 198),
                        pages
                    ))
                }
            }
        }

        /**
         * The error is logged even after a result was delivered, but only a first completion
         * reaches callback. The SDK's code is passed through unchanged, and a null message is
         * replaced by a fixed decoded text.
         */
        override fun onAdError(message: String?,
                               code: Int) {
            LogTag.info(StringDecoder.decode(byteArrayOf(), 141),
                StringDecoder.decode(byteArrayOf(), 126) + message + StringDecoder.decode(byteArrayOf(), 160) + code)
            if (completed.compareAndSet(false, true)) {
                this.callback.accept(TaggedValue(
                    code,
                    message ?: ByteTextSource.decode(byteArrayOf(), 82)
                ))
            }
        }

        /**
         * Only logs the reason and feedbackId; no page is removed or changed.
         */
        override fun onDisLikeAdClick(reason: Int,
                                      feedbackId: String) {
            //用户点击dislike的原因和回调
            val tag = ByteTextSource.decode(byteArrayOf(), 142)
            val builder = StringBuilder()
            TextAppender.appendDecoded(byteArrayOf(), 116, builder, reason)
            LogTag.info(tag, builder.append(ByteTextSource.decode(byteArrayOf(), 220)).append(feedbackId).toString())
        }

        override fun onLpCustomEventCallBack(map: HashMap<String, Any>) {
            //落地页开放接口埋点回调，无需处理
        }

        override fun onExitLp() {
            LogTag.info(ByteTextSource.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 9))
        }

        override fun onVideoDownloadSuccess() {
            //视频下载成功
            LogTag.info(StringDecoder.decode(byteArrayOf(), 106), ByteTextSource.decode(byteArrayOf(), 141))
        }

        override fun onVideoDownloadFailed() {
            //视频下载失败
            LogTag.info(ByteTextSource.decode(byteArrayOf(), 99), ByteTextSource.decode(byteArrayOf(), 185))
        }
    }

    class NativeStatusCallback(val context: Context, private val url: String, private val page: PageInfo) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * lazy defers the RequestConfig lookup until the first matching notification, then reuses
         * that same result, null included, for every later notification on this callback.
         */
        private val lazyListener = lazy { RequestConfig.value.getHandler(url) }

        override fun onAdStatusChanged(arg1: String?, arg2: Int) {
            LogTag.info(ByteTextSource.decode(byteArrayOf(), 171),
                StringDecoder.decode(byteArrayOf(), 112) + arg1 + StringDecoder.decode(byteArrayOf(), 174) + arg2)
        }

        override fun onNotifyPerformance(arg0: String) {
            // Only one performance string reaches the handler; every value, matching or not, is
            // logged afterwards.
            if (arg0 == StringDecoder.decode(byteArrayOf(), 157)) {
                // Type-4 pages detach with a new AdSlot instead of attaching the page; if
                // getHandler gave null, both branches do nothing.
                if (page.type == 4) {
                    lazyListener.value?.onDetach(context, AdSlot(ByteTextSource.decode(byteArrayOf(), 248)))
                } else {
                    lazyListener.value?.onAttach(context, page)
                }
            }
            LogTag.info(StringDecoder.decode(byteArrayOf(), 73), ByteTextSource.decode(byteArrayOf(), 174) + arg0)
        }

        /**
         * This and the remaining callbacks only log and change no state.
         */
        override fun onPermissionShow() {
            LogTag.info(StringDecoder.decode(byteArrayOf(), 95), ByteTextSource.decode(byteArrayOf(), 80))
        }

        override fun onPermissionClose() {
            LogTag.info(ByteTextSource.decode(byteArrayOf(), 243), StringDecoder.decode(byteArrayOf(), 103))
        }

        override fun onPrivacyClick() {
            LogTag.info(StringDecoder.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 1))
        }

        override fun onPrivacyLpClose() {
            LogTag.info(ByteTextSource.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 138))
        }

        override fun onAdDownloadWindowShow() {
            LogTag.info(ByteTextSource.decode(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 242))
        }
    }
}
