package app.manager.appsize

import app.data.AppInfo
import common.base.util.compare.ValueComparisons

class NameComparator<T> : Comparator<T?> {
    override fun compare(
        firstVal: T?,
        secondVal: T?
    ): Int {
        return ValueComparisons.compareValues(
            (firstVal as AppInfo).fileSize,
            (secondVal as AppInfo).fileSize
        )
    }
}
