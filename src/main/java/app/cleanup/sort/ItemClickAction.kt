package app.cleanup.sort

import app.functional.MediaEntry

object ItemClickAction : (MediaEntry) -> Unit {
    // No action is taken for the entry.
    override fun invoke(entry: MediaEntry) {
    }
}
