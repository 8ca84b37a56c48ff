/*
 * Orders AppInfo items by cacheSize, largest first, through swapped arguments.
 */
package app.manager.appsize

import app.data.AppInfo

class ReverseFieldComparator : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo): Int {
        return compareValues(o2.cacheSize, o1.cacheSize)
    }
}
