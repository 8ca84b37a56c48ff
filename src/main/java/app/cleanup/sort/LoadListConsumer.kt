/*
 * For each MediaItem it is given, launches a coroutine that receives this consumer, a fresh
 * iterator over the entry list, and that item.
 */
package app.cleanup.sort

import app.functional.ValueConsumer
import app.functional.MediaEntry
import app.gallery.model.MediaItem
import app.storage.util.ScopeHelper
import kotlin.jvm.internal.Ref

class LoadListConsumer(val task: LoadListTask, private val items: List<MediaEntry>) : ValueConsumer<MediaItem> {
    override fun accept(item: MediaItem) {
        // The coroutine walks the list through this shared iterator
        val iteratorRef = Ref.ObjectRef<Iterator<MediaEntry>>()
        // Each accept call makes its own iterator, so every launch walks the list from its first
        // entry.
        iteratorRef.element = this.items.iterator()
        ScopeHelper.launch(EmbedAdGate(this, iteratorRef, item, null))
    }
}
