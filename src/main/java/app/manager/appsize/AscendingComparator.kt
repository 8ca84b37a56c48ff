package app.manager.appsize

import app.data.AppInfo
import util.compare.ValueOrder

class AscendingComparator<T> : Comparator<AppInfo> {
    override fun compare(o: AppInfo, o1: AppInfo): Int = ValueOrder.compareValues(o.cacheSize, o1.cacheSize)
}
