/*
 * When invoked, asks showGuide to display the guide with the holder's scope and the view, passing
 * a GuideShowLambda. It always returns true.
 */
package app.guide.overlay

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.guide.overlay2.showGuide

class GuideShowTask(val holder: GuideHolder, val view: View, val activity: FragmentActivity) : () -> Boolean {
    override operator fun invoke(): Boolean {
        showGuide(holder.viewModelScope, view, GuideShowLambda(this))
        return true
    }
}
