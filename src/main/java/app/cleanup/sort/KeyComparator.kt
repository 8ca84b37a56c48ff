/*
 * Sorts entries ascending by offset; the unchecked casts throw if an argument is not a MediaEntry.
 */
package app.cleanup.sort

import app.functional.MediaEntry

class KeyComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as MediaEntry).offset,
            (o2 as MediaEntry).offset
        )
    }
}
