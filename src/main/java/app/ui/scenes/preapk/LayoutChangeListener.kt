package app.ui.scenes.preapk

import android.view.View

import app.cache.disk.binding.LogFactory

// Waits for the next layout pass once, then shows the finger guide on the button.
class LayoutChangeListener(val fragment: PreApkScenesFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        p0: View,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int
    ) {
        p0.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.fingerGuide = fragment.fingerHelper.showFingerAnimation(
                (fragment.binding as LogFactory).container,
                (fragment.binding as LogFactory).button,
                widthDp = 130f
            )
        }
    }
}
