package app.notify.fragment

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment

internal class EditModeClickListener(private val fragment: NotifyContentFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val isEditMode = fragment.contentModel.run { editMode }
        if (isEditMode) {
            fragment.adapter.getSelector().run {
                items.clear()
                source.clear()
            }
        } else {
            fragment.adapter.refreshSelection()
        }
        fragment.contentModel.editMode = !isEditMode
    }
}
