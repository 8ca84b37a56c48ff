/*
 * Orders AppInfo entries by cache size, largest first, by swapping the compared arguments.
 */
package app.manager.appsize

import app.data.AppInfo

class DescendingComparator<T> : Comparator<AppInfo> {
    override fun compare(o: AppInfo, o1: AppInfo): Int = compareValues(o1.cacheSize, o.cacheSize)
}
