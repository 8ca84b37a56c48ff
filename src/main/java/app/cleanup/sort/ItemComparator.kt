package app.cleanup.sort

import app.media.data.model.MediaItem
import java.util.Comparator

class ItemComparator<T> : Comparator<Any?> {
    override fun compare(l: Any?, r: Any?): Int {
        return compareValues((l as MediaItem).length, (r as MediaItem).length)
    }
}
