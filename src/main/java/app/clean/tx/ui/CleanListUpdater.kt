/*
 * Loads a list of Profile entries into the JunkViewModel's junk state. It swaps in a fresh label
 * list, adds every entry's timestamp into both maxValue and minValue, and publishes the state
 * through scanResults.
 */
package app.clean.tx.ui

import dialog.options.Profile
import app.cleanup.viewmodel.JunkViewModel

class CleanListUpdater(val owner: CleanResultObserver) : Function1<ArrayList<Profile>, Unit> {

    override fun invoke(t: ArrayList<Profile>) {
        val model = owner.fragment.mModel as JunkViewModel
        val labels = ArrayList<Profile>()
        model.junkState.labels = labels
        model.junkState.maxValue = 0L
        model.junkState.minValue = 0L
        // Both totals start at zero, so timestamps 3 and 5 leave each at 8.
        t.forEach { float ->
            model.junkState.maxValue += float.timestamp
            model.junkState.minValue += float.timestamp
        }
        labels.clear()
        labels.addAll(t)
        model.scanResults.value = model.junkState
    }
}
