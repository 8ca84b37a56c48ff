/*
 * Orders AppInfo entries by cache size, smallest first.
 */
package app.manager.appsize

import app.data.AppInfo

class AscendingComparator<T> : Comparator<AppInfo> {
    override fun compare(o: AppInfo, o1: AppInfo): Int = compareValues(o.cacheSize, o1.cacheSize)
}
