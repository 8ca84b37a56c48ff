/*
 * Handles an action by logging two decoded messages, then, after a 500 ms pause in the fragment's
 * coroutine scope, asking the presenter to request an ad with a setting-success dialog.
 */
package app.wallpaper.detail.ui

import app.action.ActionHandler
import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import app.text.StringDecoder
import app.reward.dialog.RewardAdLoader
import app.dialog.tips.WallpaperAdSettingSuccessDialog
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 回调时记录日志，延迟 500 毫秒后通过 [RewardAdLoader] 显示弹窗
 */
class CloseClickListener(val fragment: WallpaperDetailFragment) : ActionHandler.Callback {
    override fun onAction() {
        LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 189))
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 134))
        // Launching in the fragment's scope keeps the delay off the caller; if that scope is
        // cancelled within 500 ms, the request never runs.
        fragment.scope.launch {
            delay(500)
            fragment.presenter.requestAd(WallpaperAdSettingSuccessDialog(),
                fragment.parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 252)
            ) {

            }
        }


    }

}
