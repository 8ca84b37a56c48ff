package app.dust.status

import app.base.base.data.SelectState
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * fragment 未启用时，以 true 调用 updateSelectState
 * @param state                    选中状态
 * @param fragment                 Dust Fragment
 */
class DustRefreshLambda(val state: SelectState, val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.enabled) {
            DustFragment.updateSelectState(fragment, state, true)
        }
    }
}
