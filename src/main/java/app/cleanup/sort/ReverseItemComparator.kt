package app.cleanup.sort

import app.media.data.model.MediaItem
import java.util.Comparator

class ReverseItemComparator<T> : Comparator<Any?> {
    override fun compare(l: Any?, r: Any?): Int {
        return compareValues((r as MediaItem).offset, (l as MediaItem).offset)
    }
}
