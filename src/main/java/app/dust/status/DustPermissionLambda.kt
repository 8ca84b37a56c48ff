/*
 * Works as a no-argument callback that reads the cache flag for one decoded key, then launches an
 * ad for another decoded key from the fragment's context and passes the result to
 * AdStatusConsumer.
 */
package app.dust.status

import app.ad.dialog.AdLauncher
import app.util.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 广告启动回调
 *
 * 先查询广告是否已缓存，再按 key 启动广告，结果交给 [AdStatusConsumer] 处理
 */
class DustPermissionLambda(val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        // The flag is read before the launch, so AdStatusConsumer gets the cache state from before
        // the ad starts, together with this callback.
        val adLoadCached = AdLauncher.isCached(StringDecoder.decode(byteArrayOf(), 33))
        AdLauncher.launchAdByKey(fragment.requireContext(), StringDecoder.decode(byteArrayOf(), 30), false, AdStatusConsumer<AdStatus>(this, adLoadCached))
    }
}
