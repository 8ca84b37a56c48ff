/*
 * Turns one native ad's data, fetched from NativeAdManager by its ADParam, into an AdViewInfo that
 * carries the title, description, call-to-action, image paths, a display view and pixel offsets or
 * size. newLoader builds that result once and keeps it behind a soft reference, so later calls
 * reuse it until it is reclaimed or dropped. onLayoutReady reports the impression only once and
 * removes this renderer from the AdPool list for its key. destroy empties the native data cache
 * entry for the ad id and, for an available key, sets the ADParam's status according to whether
 * that impression happened.
 */
package ads.nativead.render

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.media.MediaObserver
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import app.cache.ad.manager.AdCacheManager
import ads.cache.core.manager.NativeAdManager
import ads.config.helper.AdSourceUtils
import ads.splash.AdLogger
import ads.support.strings.StringBuilderHelper
import ads.support.text.StringCipher
import app.ad.loader.task.LoggingAdCallback
import app.ad.model.AdViewInfo
import app.ad.source.config.AdSourceKey
import app.ad.view.builder.AdViewBuilder
import app.codec.TextCipher
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.ad.AdPool
import app.media.widget.PlayerView
import app.playback.PreparedCallback
import app.storage.util.AppHolder
import app.view.UrlImageView
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vimedia.ad.common.ADParam
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import logging.log

/**
 * Each instance is bound to one AdSourceKey and one ADParam; getType reports the key's type and
 * all show and status reporting goes through adParam.
 */
class NativeAdRenderer(
    val adInfo: AdSourceKey,
    val adParam: ADParam
) : AdViewBuilder() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Holds the last built AdViewInfo softly, so its memory can be reclaimed, after which
     * newLoader rebuilds it from the native data.
     */
    var cachedAd: SoftReference<AdViewInfo>? = null
    /**
     * Log prefix made of a decoded prefix, the key and a closing bracket, so each log line names
     * this ad source.
     */
    val logTag: String = StringBuilderHelper.buildWithSuffix(
        StringBuilder().append(TextCipher.decode(byteArrayOf(), 23)),
        adInfo.key,
        ']'
    )

    val adId = adParam.id

    val ecpm = adParam.ecpm

    /**
     * Set on the first impression report; destroy reads it to choose between a closed and an
     * unlocked status.
     */
    val shownFlag = AtomicBoolean(false)
    override fun getType(): String {
        return adInfo.type
    }

    override fun newLoader(
        context: Context,
        pos: String,
        lifecycleOwner: LifecycleOwner?,
        callback: LoggingAdCallback
    ): AdViewInfo {
        // A cached result is returned as is, so the pos, lifecycleOwner and callback of later
        // calls are not applied to it.
        cachedAd?.get()?.let {
            return it
        }

        AdCacheManager.getInstance()
        // Without native data for this ADParam the load fails with an exception instead of
        // returning a partial AdViewInfo.
        val nativeData = NativeAdManager.getInstance().getNativeData(adParam)
            ?: throw Exception(StringCipher.decode(byteArrayOf(), 1))
        adParam.setPositionName(pos)
        val id = adParam.id
        val title = nativeData.getTitle() ?: ""
        val desc = nativeData.getDesc() ?: ""
        val cta = nativeData.getButtonText() ?: TextCipher.decode(byteArrayOf(), 220)
        // When the image list is present a random entry is taken, otherwise the icon URL,
        // otherwise an empty string; the icon path in turn falls back to this image path.
        val imagePath =
            nativeData.mImageList?.random() ?: nativeData.mIconUrl ?: ""
        val iconPath = nativeData.mIconUrl ?: imagePath
        val logoBitmap = nativeData.mLogoBitmap
        // Three known render type strings map to 1, 2 and 3 and anything else to 4; 3 builds a
        // video player below and 4 triggers the size lookup further down.
        val type = when (nativeData.renderType) {
            StringCipher.decode(byteArrayOf(), 45) -> 1
            StringCipher.decode(byteArrayOf(), 157) -> 2
            StringCipher.decode(byteArrayOf(), 98) -> 3
            else -> 4
        }

        // A media view supplied by the native data is used unchanged; a view is built here only
        // when none is given.
        var view = nativeData.getMediaView()
        if (view == null) {
            AdLogger.log(logTag, StringCipher.decode(byteArrayOf(), 78))
            if (type == 3) {
                view = PlayerView(context).apply {
                    val metadata = MediaMetadata.Builder()
                        .putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                        .build()
                    val mediaItem = UriMediaItem.Builder(Uri.parse(imagePath))
                        .setMetadata(metadata)
                        .build()
                    val player = MediaPlayer(context)
                    setPlayer(player)
                    player.setMediaItem(mediaItem)
                    // Preparation runs asynchronously, with PreparedCallback receiving the result
                    // on its own single-thread executor; an observer built on the player is added
                    // to the owner's lifecycle only when an owner is given.
                    player.prepare().addListener(PreparedCallback(player), Executors.newSingleThreadExecutor())
                    lifecycleOwner?.lifecycle?.addObserver(MediaObserver(player))
                }
            } else {
                view = UrlImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageUrl(imagePath)
                }
            }
        }

        // Both the platform name and a platform stored in the extra map are parsed, so an ad
        // delivered through a managing platform is still recognised as MTG.
        val adSource = AdSourceUtils.parseAdSource(adParam.platformName)
        val managerPlatform = adParam.extraMap?.get(TextCipher.decode(byteArrayOf(), 169)) ?: ""
        val managerAdSource = AdSourceUtils.parseAdSource(managerPlatform)
        val sourceLog = StringBuilder()
        StringBuilderHelper.appendDecodedText(byteArrayOf(), 59, sourceLog, managerPlatform)
        AdLogger.log(
            logTag,
            sourceLog.append(TextCipher.decode(byteArrayOf(), 216)).append(managerAdSource).append(TextCipher.decode(byteArrayOf(), 226)).append(adSource).toString()
        )
        // 创建RelativeLayout容器，并将广告View添加到容器中
        val root = if (adSource == AdSource.MTG || managerAdSource == AdSource.MTG) {
            // The view is first detached by emptying its former parent, since a view can only be
            // added to one parent.
            RelativeLayout(AppHolder.getContext()).apply {
                (view.parent as? ViewGroup)?.removeAllViews()
                addView(view)
            }
        } else {
            view
        }

        // Field names differ from what they carry here: type holds the ad id, count the render
        // type number, and position and index receive the x and y offsets.
        val info = AdViewInfo(
            type = id,
            title = title,
            subtitle = desc,
            view = root,
            count = type,
            tags = nativeData.mImageList,
            label = cta,
            url = iconPath,
            icon = logoBitmap
        )

        // Offsets are read from adParam.params as dp strings and converted to pixels with
        // rounding; missing or unparsable values give 0. Example: 12.5 at density 2.0 gives
        // 12.5*2+0.5 = 25.5, truncated to 25.
        val posX = (adParam.params[StringCipher.decode(byteArrayOf(), 107)] as String?)?.toFloatOrNull() ?: 0f
        val posY = (adParam.params[TextCipher.decode(byteArrayOf(), 226)] as String?)?.toFloatOrNull() ?: 0f
        info.position = (posX * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        info.index = (posY * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val positionLog = StringBuilder()
        StringBuilderHelper.appendDecodedNumber(byteArrayOf(), 53, positionLog, type)
        AdLogger.log(logTag,
            positionLog.append(StringCipher.decode(byteArrayOf(), 108)).append(posX).append(StringCipher.decode(byteArrayOf(), 51)).append(posY).toString()
        )

        // 信息流广告的宽高
        if (type == 4) {
            // 容器自身没有有效宽高时，依次取子View的布局参数，找不到有效的则停在最后一个
            var layoutParams: ViewGroup.LayoutParams? = root.layoutParams
            if (!(layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) && root is ViewGroup) {
                for (i in 0 until root.childCount) {
                    layoutParams = root.getChildAt(i).layoutParams
                    if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                        break
                    }
                }
            }
            // The pixel offsets set above are overwritten with the found width and height; when no
            // positive size was found these are the last params checked, which can be zero or
            // layout constants such as MATCH_PARENT.
            if (layoutParams != null) {
                AdLogger.log(logTag,
                    TextCipher.decode(byteArrayOf(), 171) + layoutParams.width + TextCipher.decode(byteArrayOf(), 64) + layoutParams.height
                )
                // 信息流广告宽高
                info.position = layoutParams.width
                info.index = layoutParams.height
            }
        }
        // The adapter and the wrapped callback are attached before caching, so a reused result
        // keeps the first caller's callback.
        info.viewMap = NativeDataAdapter(nativeData)
        info.clickListener = CallbackWrapper(callback)
        cachedAd = SoftReference(info)

        return info
    }

    /**
     * compareAndSet lets the impression report run once even if layout is reported repeatedly or
     * from several threads; the method returns true in every case.
     */
    override fun onLayoutReady() : Boolean {
        // 直接在这里上报展示状态
        if (shownFlag.compareAndSet(false, true)) {
            AdLogger.log(logTag, StringCipher.decode(byteArrayOf(), 163))
            // Self show and ad show are both reported, then this renderer is removed from the pool
            // list stored under adInfo.value.
            adParam.onSelfShow()
            adParam.onADShow()
            val pool = AdPool.getInstance()
            val list = pool.adCache[adInfo.value]
            if (!list.isNullOrEmpty()) {
                list.remove(this)
            }
        }
        return true
    }

    /**
     * The cache entry for the ad id is cleared on every call; the cached result and status change
     * are handled only when AdSourceUtils.isAdAvailable accepts adInfo.
     */
    fun destroy() {
        cachedView = null
        val cacheManager = AdCacheManager.getInstance()
        cacheManager.nativeDataCache.put(adParam.id, null)
        if (AdSourceUtils.isAdAvailable(adInfo)) {
            cachedAd = null
            AdLogger.log(logTag, TextCipher.decode(byteArrayOf(), 4) + shownFlag.get())
            // A shown ad is marked closed; an unshown one gets lock status 0 instead.
            if (shownFlag.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(0)
            }
        }
    }
}
