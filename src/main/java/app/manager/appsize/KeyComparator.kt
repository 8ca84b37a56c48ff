package app.manager.appsize

import app.data.AppInfo
import common.base.util.compare.ValueComparisons

class KeyComparator<T> : Comparator<T?> {
    override fun compare(
        firstVal: T?,
        secondVal: T?
    ): Int {
        return ValueComparisons.compareValues(
            (firstVal as AppInfo).cacheSize,
            (secondVal as AppInfo).cacheSize
        )
    }
}
