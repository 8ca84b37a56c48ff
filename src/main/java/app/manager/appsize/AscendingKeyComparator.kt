/*
 * Orders AppInfo items by the value queryCacheSize returns, smallest first.
 */
package app.manager.appsize

import app.data.AppInfo

class AscendingKeyComparator : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo): Int {
        return compareValues(o1.queryCacheSize(), o2.queryCacheSize())
    }
}
