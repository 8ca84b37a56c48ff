/*
 * Orders entries descending by offset: r is compared before l, and both are cast to MediaEntry.
 */
package app.cleanup.sort

import app.functional.MediaEntry
import java.util.Comparator

class ReverseItemComparator<T> : Comparator<Any?> {
    override fun compare(l: Any?, r: Any?): Int {
        return compareValues((r as MediaEntry).offset, (l as MediaEntry).offset)
    }
}
