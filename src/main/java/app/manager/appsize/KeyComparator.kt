/*
 * Orders entries by ascending cacheSize, casting both arguments to AppInfo, so null or non-AppInfo
 * arguments throw.
 */
package app.manager.appsize

import app.data.AppInfo

class KeyComparator<T> : Comparator<T?> {
    override fun compare(
        firstVal: T?,
        secondVal: T?
    ): Int {
        return compareValues(
            (firstVal as AppInfo).cacheSize,
            (secondVal as AppInfo).cacheSize
        )
    }
}
