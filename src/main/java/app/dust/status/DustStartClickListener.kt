/*
 * mModel is cast to DustViewModel on every click, so any other model type throws a
 * ClassCastException.
 */
package app.dust.status

import android.view.View
import app.dust.model.DustViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/** 点击时从标签 0 切换到标签 1，并把 1 写入模型 */
class DustStartClickListener(private val fragment: DustFragment)  : View.OnClickListener {

    override fun onClick(v: View) {
        // The reset and the tab change run only from tab 0. modeIndex is still set to 1 on every
        // click, even when tab 1 is already selected.
        if (fragment.selectedTab == 0) {
            fragment.helper.resetState(false)
            fragment.selectedTab = 1
        }
        (fragment.mModel as DustViewModel).modeIndex.value = 1
    }
}
