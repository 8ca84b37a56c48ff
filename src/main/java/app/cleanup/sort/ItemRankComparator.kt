package app.cleanup.sort

import app.functional.MediaEntry
import java.util.Comparator

/** Orders [MediaEntry] items by ascending length. */
internal class ItemRankComparator<T> : Comparator<MediaEntry> {
    override fun compare(a: MediaEntry, b: MediaEntry): Int =
        compareValues(a.length, b.length)
}
