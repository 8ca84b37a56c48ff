package app.cleanup.sort

import app.functional.MediaEntry
import java.util.Comparator

/** Orders [MediaEntry] items by descending length. */
internal class ItemOrderComparator<T> : Comparator<MediaEntry> {
    override fun compare(a: MediaEntry, b: MediaEntry): Int =
        compareValues(b.length, a.length)
}
