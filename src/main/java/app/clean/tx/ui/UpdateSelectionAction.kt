/*
 * Marks a Profile as selected or unselected in the junk state, adding or removing it from the
 * labels list and moving minValue by its timestamp. It then reposts the state through scanResults.
 */
package app.clean.tx.ui

import com.vellafen.module.tx.TxCleanFragment
import dialog.options.Profile
import dialog.options.Budget
import app.cleanup.viewmodel.JunkViewModel

class UpdateSelectionAction(private val fragment: TxCleanFragment) : (Boolean, Profile) -> Unit {
    override fun invoke(selected: Boolean, item: Profile) {
        val model = fragment.mModel as JunkViewModel
        // If labels is not a MutableList, this is null and the list stays unchanged, but minValue
        // is still adjusted.
        val labels = model.junkState.labels as? MutableList<Profile>
        val entity: Budget = model.junkState
        if (selected) {
            entity.minValue += item.timestamp
            // Removing before adding keeps the item in the list only once, although minValue grows
            // on each selection.
            if (entity.labels?.contains(item) == true) {
                labels?.remove(item)
            }
            labels?.add(item)
        } else {
            entity.minValue -= item.timestamp
            if (entity.labels?.contains(item) == true) {
                labels?.remove(item)
            }
        }
        // Assigning the state again notifies the observers of scanResults.
        model.scanResults.value = model.junkState
    }
}
