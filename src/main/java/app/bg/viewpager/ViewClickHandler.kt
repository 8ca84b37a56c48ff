/*
 * Click callback that reloads the fragment's view model data, but only when checkNetwork returns
 * true.
 */
package app.bg.viewpager

import android.view.View
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class ViewClickHandler(private val fragment: BgMainFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (fragment.checkNetwork()) {
            fragment.viewModel.loadData()
        }
    }
}
