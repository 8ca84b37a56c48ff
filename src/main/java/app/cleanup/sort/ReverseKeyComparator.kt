package app.cleanup.sort

import app.functional.MediaEntry
import base.core.util.compare.Comparisons

class ReverseKeyComparator<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return Comparisons.compareValues((o2 as MediaEntry).sortKey, (o1 as MediaEntry).sortKey)
    }
}
