/*
 * Sorts entries by key in descending order, because o2 is compared first.
 */
package app.cleanup.sort

import app.functional.MediaEntry

class ReverseKeyComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues((o2 as MediaEntry).key, (o1 as MediaEntry).key)
    }
}
