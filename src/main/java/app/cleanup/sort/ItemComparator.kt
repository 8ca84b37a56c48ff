/*
 * Orders entries ascending by length, with both arguments cast to MediaEntry.
 */
package app.cleanup.sort

import app.functional.MediaEntry
import java.util.Comparator

class ItemComparator<T> : Comparator<Any?> {
    override fun compare(l: Any?, r: Any?): Int {
        // A null or non-MediaEntry argument fails the cast.
        return compareValues((l as MediaEntry).length, (r as MediaEntry).length)
    }
}
