/*
 * Orders AppInfo by fileSize, largest first, by comparing right against left.
 */
package app.manager.appsize

import app.data.AppInfo

class DescendingUsageComparator<T> : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int =
        compareValues((right as AppInfo).fileSize, (left as AppInfo).fileSize)
}
