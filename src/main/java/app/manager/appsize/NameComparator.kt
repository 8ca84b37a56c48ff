/*
 * Despite the name, orders entries by ascending fileSize, casting both arguments to AppInfo before
 * comparing.
 */
package app.manager.appsize

import app.data.AppInfo

class NameComparator<T> : Comparator<T?> {
    override fun compare(
        firstVal: T?,
        secondVal: T?
    ): Int {
        return compareValues(
            (firstVal as AppInfo).fileSize,
            (secondVal as AppInfo).fileSize
        )
    }
}
