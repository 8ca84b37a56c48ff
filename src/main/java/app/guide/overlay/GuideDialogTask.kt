/*
 * When invoked, asks showGuide to display the guide using the holder's view-model scope and the
 * view. It passes a GuideShowAltLambda bound to this task and always returns true.
 */
package app.guide.overlay

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.guide.overlay2.showGuide

class GuideDialogTask(val holder: GuideHolder, val view: View, val activity: FragmentActivity) : () -> Boolean {
    override operator fun invoke(): Boolean {
        showGuide(holder.viewModelScope, view, GuideShowAltLambda(this))
        return true
    }
}
