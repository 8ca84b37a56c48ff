/*
 * Orders AppInfo items by fileSize, smallest first, via compareValues.
 */
package app.manager.appsize

import app.data.AppInfo

class AscendingSizeComparator : Comparator<AppInfo> {
    override fun compare(o1: AppInfo, o2: AppInfo): Int {
        return compareValues(o1.fileSize, o2.fileSize)
    }
}
