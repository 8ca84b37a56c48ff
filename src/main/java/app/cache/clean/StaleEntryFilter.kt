/*
 * Rebuilds a list of scanned APK entries and a highlighted count description on the shared
 * CameraPresenter. Each scanned package is kept if it is enabled or old enough. The kept entries
 * are sorted newest install first and placed in entriesRef. The count then read back from the
 * store is written, highlighted, into the cached scope's description. filter always returns true.
 */
package app.cache.clean

import android.graphics.Color
import app.framework.AppComponentHolder
import app.base.core.common.ui.text.ScopeDescription
import app.catalog.store.entries.AppInfo
import app.common.codec.bytes.impl.ByteDecoder
import app.common.text.util.TextHelper
import app.scan.ApkScanner
import app.support.LogUtils
import util.strings.StringDecoder

class StaleEntryFilter(private val store: CameraPresenter) {

    /**
     * Compares second to first, giving descending install time, so the most recent install sorts
     * first.
     */
    internal class RecencyComparator : Comparator<AppInfo> {
        override fun compare(first: AppInfo, second: AppInfo): Int {
            return compareValues(second.installTime, first.installTime)
        }
    }

    suspend fun filter(): Boolean {
        val apkList = ApkScanner.instance.scanApkFiles()
        val recentList = mutableListOf<AppInfo>()

        for (item in apkList) {
            val context = AppComponentHolder.baseAppComponent.context()
            val packageName = item.packageName
            
            // A package that is not installed makes the lookup throw, which counts as not
            // installed, so such an entry survives only by age.
            val isInstalled = try {
                context.packageManager.getApplicationInfo(packageName, 0).enabled
            } catch (e: Exception) { false }

            val now = System.currentTimeMillis()
            // Age is in milliseconds, and an install time in the future gives a negative age that
            // never passes the age test.
            val age = now - item.installTime
            LogUtils.logDebug(StringDecoder.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 55) + isInstalled + ByteDecoder.decode(byteArrayOf(), 230) + age)
            
            // Keep entries that are still enabled or older than three days
            if (isInstalled || age > 259_200_000L) {
                recentList.add(item)
            }
        }

        val sortedList = recentList.sortedWith(RecencyComparator())
        store.entriesRef.set(sortedList)
        // The size is read back from the store, not from sortedList, and a null result counts as
        // 0.
        val currentRecentSize = store.currentEntries()?.size ?: 0
        val countText = currentRecentSize.toString()
        val builder = StringBuilder()
        TextHelper.appendDecodedWith(byteArrayOf(), 58, builder, countText)
        val text = TextHelper.appendDecoded(byteArrayOf(), 239, builder)
        val description = ScopeDescription.highlight(
            text,
            arrayOf(countText),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 30))
        )
        store.getCachedScope().setDescription(description)
        return true
    }
}
