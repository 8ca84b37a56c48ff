package app.guide.overlay

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.popup.display.GuidePresenter

class GuideDialogTask(val holder: GuideHolder, val view: View, val activity: FragmentActivity) : () -> Boolean {
    override operator fun invoke(): Boolean {
        GuidePresenter.show(holder.viewModelScope, view, GuideShowAltLambda(this))
        return true
    }
}
