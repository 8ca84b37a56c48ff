package app.cleanup.sort

import app.functional.MediaEntry
import java.util.Comparator

/** Orders [MediaEntry] items by ascending offset. */
internal class ItemKeyComparator<T> : Comparator<MediaEntry> {
    override fun compare(a: MediaEntry, b: MediaEntry): Int =
        compareValues(a.offset, b.offset)
}
