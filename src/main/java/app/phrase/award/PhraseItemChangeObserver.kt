/*
 * Refreshes the phrase list row at the position given by the observed Note's priority; nothing
 * happens if the priority or the adapter is null.
 */
package app.phrase.award

import app.dispatch.ValueObserver
import app.index.detail.Note
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseItemChangeObserver(
    val fragment: PhraseFragment
) : ValueObserver {

    override fun onChanged(value: Any?) {
        val value = value as Note

        value.priority?.let { key ->
            fragment.adapter?.notifyItemChanged(
                key.toInt()
            )
        }
    }
}
