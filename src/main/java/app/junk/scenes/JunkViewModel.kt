/*
 * Holds a list of media entries and their summed offset, publishes that sum through totalLiveData,
 * and builds the action handlers for the screen. Setting items recomputes the total and pushes it.
 * buildSections reads items to decide whether a scan action comes first. Each later handler then
 * filters items by priority and reports the matching entries to ScanExecutor.
 */
package app.junk.scenes

import androidx.lifecycle.MutableLiveData
import app.functional.MediaEntry
import app.junk.clean.ScanExecutor
import app.permission.Log2
import app.scenes.model.ActionHandler
import app.scenes.model.ItemGroup
import app.ui.base2.BaseViewModel2
import kotlinx.coroutines.delay

class JunkViewModel : BaseViewModel2() {

    @JvmField
    val totalLiveData = MutableLiveData<Long>()
    @JvmField
    var total = 0L
    var items: List<MediaEntry>? = null
        set(value) {
            field = value
            // Reset before summing so that a new list never adds to the previous total; a null
            // list publishes 0.
            total = 0
            if (value != null) {
                for (entry in value) {
                    // Example: offsets 10 and 30 give a total of 40.
                    total += entry.offset
                    Log2.logInfo(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 87), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 198) + total + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 67) + entry.offset)
                }
            }
            totalLiveData.setValue(total)
        }

    fun buildSections(): ItemGroup {
        val items = java.util.ArrayList<ActionHandler>()
        // The scan action is offered only while there are no entries.
        if (this.items == null || this.items!!.isEmpty()) {
            items.add(ActionHandler(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 145), ScanAction(this)::invoke))
        }
        items.add(ActionHandler(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 79), {
            // Each of the three handlers waits 700 ms before reporting and then returns true.
            delay(700L)
            ScanExecutor.instance.report(1, getItemsOfType(1))
            true
        }))
        items.add(ActionHandler(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 62), {
            delay(700L)
            ScanExecutor.instance.report(1, getItemsOfType(4))
            true
        }))
        items.add(ActionHandler(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 223), {
            delay(700L)
            ScanExecutor.instance.report(1, getItemsOfType(0))
            true
        }))
        return ItemGroup(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 79), "", items)
    }

    private fun getItemsOfType(type: Int): java.util.ArrayList<MediaEntry> {
        val items = java.util.ArrayList<MediaEntry>()
        this.items?.let { entries ->
            for (entry in entries) {
                // Matches on priority, so type 4 picks the entries whose priority is 4; a null
                // list yields an empty result.
                if (type == entry.priority) items.add(entry)
            }
        }
        return items
    }

    companion object {
        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 94)
        }
    }
}
