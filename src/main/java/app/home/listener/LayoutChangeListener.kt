/*
 * Replaces the header's attached view after the first layout it sees. It releases host.headerView,
 * then attaches a new one to the header layout and title text, offset by density-scaled pixels.
 */
package app.home.listener

import android.view.View

import app.framework.AppComponentHolder
import app.util.res.ResourceHelper

class LayoutChangeListener(val host: HomeHeaderFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes this run once per registration, rather than releasing and
        // re-attaching on every later layout.
        v.removeOnLayoutChangeListener(this)
        HomeHeaderFragment.viewModelOf(host).release(host.headerView)
        val viewModel = HomeHeaderFragment.viewModelOf(host)
        val layout = HomeHeaderFragment.bindingOf(host).headerLayout
        val titleView = HomeHeaderFragment.bindingOf(host).titleText
        // dp to px
        val offsetX = (ResourceHelper.metricsOf(
            byteArrayOf(), 201, AppComponentHolder.baseAppComponent.appContext().resources
        ).density * -30.0f + 0.5f).toInt()
        // With density 2.0, x is (-60 + 0.5).toInt() = -59 because toInt truncates toward zero,
        // and y is (20 + 0.5).toInt() = 20.
        val offsetY = (ResourceHelper.metricsOf(
            byteArrayOf(), 201, AppComponentHolder.baseAppComponent.appContext().resources
        ).density * 10.0f + 0.5f).toInt()
        // The new view replaces the one released above.
        host.headerView = viewModel.attach(layout, titleView, offsetX, offsetY, 100.0f)
    }
}
