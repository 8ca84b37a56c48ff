/*
 * mModel is cast to DustViewModel on every click, so any other model type throws a
 * ClassCastException.
 */
package app.dust.status

import android.view.View
import app.dust.model.DustViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/** 点击时从标签 1 切换到标签 0，并把 0 写入模型 */
class DustStopClickListener(private val fragment: DustFragment)  : View.OnClickListener {

    override fun onClick(v: View) {
        // The reset and the tab change run only from tab 1. modeIndex is still set to 0 on every
        // click, even when tab 0 is already selected.
        if (fragment.selectedTab == 1) {
            fragment.helper.resetState(false)
            fragment.selectedTab = 0
        }
        (fragment.mModel as DustViewModel).modeIndex.value = 0
    }
}
