/*
 * On the first layout change of its view, this listener detaches itself and places the fragment's
 * report view over the anchor layout again, shifted up by 30dp.
 */
package app.scenes.landing.header

import android.view.View
import app.framework.AppComponentHolder

internal class HeaderLayoutListener(private val fragment: LandingHeaderReportFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first makes this run only once, even when later layout passes happen.
        v.removeOnLayoutChangeListener(this)
        // The previous reportView is dropped before the field takes the new view.
        fragment.requireModel().removeFromParent(fragment.reportView)
        fragment.reportView = fragment.requireModel().showOver(
                fragment.requireBinding().rootLayout, fragment.requireBinding().anchorLayout,
                20,
                // -30dp converted to pixels
                (AppComponentHolder.baseAppComponent.application().resources.displayMetrics.density * -30.0F + 0.5F).toInt(),
                100.0F
        )
    }
}
