package app.notify.fragment

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

internal class ActivityFinisherLambda(private val fragment: NotifyAppFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
