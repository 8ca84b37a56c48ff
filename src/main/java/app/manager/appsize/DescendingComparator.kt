package app.manager.appsize

import app.data.AppInfo
import util.compare.ValueOrder

class DescendingComparator<T> : Comparator<AppInfo> {
    override fun compare(o: AppInfo, o1: AppInfo): Int = ValueOrder.compareValues(o1.cacheSize, o.cacheSize)
}
