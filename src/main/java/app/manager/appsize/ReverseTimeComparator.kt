/*
 * Orders AppInfo items by queryCacheSize's result, largest first, via swapped compareValues.
 */
package app.manager.appsize

import app.data.AppInfo

class ReverseTimeComparator : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo): Int {
        return compareValues(o2.queryCacheSize(), o1.queryCacheSize())
    }
}
