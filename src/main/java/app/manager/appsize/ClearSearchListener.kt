/*
 * Handles the tap that closes the search field in AppManagerActivity. It animates an int width
 * from 333dp down to 120dp over 400 ms, and a WidthAnimationListener receives each frame update
 * for the panel. A PageLoader, registered as the animator listener, is given clearSearch as its
 * callback. clearSearch empties and unfocuses the input, shows the middle layout and search
 * button, hides the close button and hides the keyboard.
 */
package app.manager.appsize

import android.animation.ValueAnimator
import android.view.View
import app.framework.AppComponentHolder
import app.guard.calls.core.CallStub
import app.manager.AppManagerActivity

class ClearSearchListener(val panel: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val endAnimListener = PageLoader { clearSearch() }

        // 将 333dp 和 120dp 换算为像素
        val widthAnim = ValueAnimator.ofInt(
            (CallStub.displayMetrics(
                byteArrayOf(), 201,
                AppComponentHolder.baseAppComponent.context().resources
            ).density * 333F + 0.5F).toInt(),
            (CallStub.displayMetrics(
                byteArrayOf(), 201,
                AppComponentHolder.baseAppComponent.context().resources
            ).density * 120F + 0.5F).toInt()
        ).setDuration(400L)
        widthAnim.addUpdateListener(WidthAnimationListener(panel))
        widthAnim.addListener(endAnimListener)
        widthAnim.start()
    }

    private fun clearSearch() {
        panel.searchInput.clearFocus()
        panel.searchInput.setText("")
        panel.middleLayout.visibility = View.VISIBLE
        panel.searchCloseButton.visibility = View.GONE
        panel.searchButton.visibility = View.VISIBLE
        // If the window or its decor view is null, a null token is passed to hideKeyboard.
        panel.hideKeyboard(panel.window?.peekDecorView()?.windowToken)
    }
}
