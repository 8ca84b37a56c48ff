package app.clean.tx.ui

import com.vellafen.module.tx.TxCleanFragment
import dialog.options.Profile
import dialog.options.Budget

class UpdateSelectionAction(private val fragment: TxCleanFragment) : (Boolean, Profile) -> Unit {
    override fun invoke(selected: Boolean, item: Profile) {
        val model = fragment.mModel
        val entity: Budget = model.junkState
        if (selected) {
            entity.minValue += item.timestamp
            if (entity.labels?.contains(item) == true) {
                model.junkState.labels?.remove(item)
            }
            model.junkState.labels?.add(item)
        } else {
            entity.minValue -= item.timestamp
            if (entity.labels?.contains(item) == true) {
                model.junkState.labels?.remove(item)
            }
        }
        model.scanResults.onChanged(model.junkState)
    }
}
