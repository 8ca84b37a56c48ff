package app.dust.status

import app.scenes.databinding.AppConfig
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * fragment 未启用时，以 true 调用 updateButtonState
 * @param state                    选中状态
 * @param fragment                 Dust Fragment
 */
class DustRefreshLambda(val state: AppConfig, val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.enabled) {
            DustFragment.updateButtonState(fragment, state, true)
        }
    }
}
