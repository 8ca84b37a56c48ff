package app.guide.overlay

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.popup.display.GuidePresenter

class GuideShowTask(val holder: GuideHolder, val view: View, val activity: FragmentActivity) : () -> Boolean {
    override operator fun invoke(): Boolean {
        GuidePresenter.show(holder.viewModelScope, view, GuideShowLambda(this))
        return true
    }
}
