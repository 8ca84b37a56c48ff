package app.cleanup.sort

import app.functional.ValueConsumer
import app.gallery.model.MediaItem
import app.storage.util.ScopeHelper
import kotlin.jvm.internal.Ref

class LoadListConsumer(private val task: LoadListTask, private val items: List<MediaItem>) : ValueConsumer<Any> {
    override fun accept(o: Any) {
        val item = o as MediaItem
        // The coroutine walks the list through this shared iterator
        val iteratorRef = Ref.ObjectRef<Iterator<MediaItem>>()
        iteratorRef.element = this.items.iterator()
        ScopeHelper.launch(EmbedAdGate(this, iteratorRef, item, null))
    }
}
