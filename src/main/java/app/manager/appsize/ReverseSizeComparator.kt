/*
 * Orders AppInfo items by fileSize, largest first, through swapped arguments.
 */
package app.manager.appsize

import app.data.AppInfo

class ReverseSizeComparator : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo): Int {
        return compareValues(o2.fileSize, o1.fileSize)
    }
}
