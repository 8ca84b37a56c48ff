/*
 * Receives the loaded tab list for NewsFeedTabFragment and rebuilds its TabLayout. It logs the
 * count, removes the existing tabs, keeps only entries whose isSuccess is true, and adds one
 * text-scaled custom view for each kept entry. The kept list then goes into the fragment's tabs
 * field and tabsRef, a TabSetupRunnable is posted through ObserverHub, and the error state is
 * cleared.
 */
package app.cache.disk

import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.textscale.TextScaleTextView

import app.boot.task.StringKeys
import app.cache.disk.databinding.NewsTabBinding
import app.lifecycle.hub.ObserverHub

import io.reactivex.rxjava3.functions.Consumer

class TabsLoadConsumer(
    @JvmField val fragment: NewsFeedTabFragment
) : Consumer<List<StatusResult>> {

    override fun accept(t: List<StatusResult>) {
        val tabs = t
        fragment.apply {
            val logger = StringKeys.instance.firstStore
            // Restore the message bytes in place.
            val bytes = byteArrayOf()
            // minOf and the isNotEmpty check keep both steps inside the array bounds. For an empty
            // array, minOf(19, -1) is -1, so the loop does not run and the message is empty.
            for (i in minOf(19, bytes.size - 1) downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (142.toByte().toInt() xor bytes[0].toInt()).toByte()
            // The logged count covers every received tab, including those the isSuccess filter
            // drops next.
            logger.info("${String(bytes, Charsets.UTF_8)} ${tabs.size}")
            val tabLayout = requireBinding().tabLayout
            // Clearing first stops tabs from doubling when a list is delivered again.
            tabLayout.removeAllTabs()
            val enabledTabs = tabs.filter { it.isSuccess }
            enabledTabs.forEach { status ->
                    val tab: TabLayout.Tab = tabLayout.newTab()
                    val context = requireContext()
                    val hint = status.name
                    val view2 = TextScaleTextView(context)
                    val scaler = view2.scaler
                    // The applied size is 18 dip times the scaler's scale; for example, a scale of
                    // 1.2 gives 21.6 dip.
                    scaler.baseTextSize = 18f
                    scaler.sizeUnit = TypedValue.COMPLEX_UNIT_DIP
                    scaler.textView.setTextSize(
                        scaler.sizeUnit,
                        scaler.baseTextSize * scaler.scale
                    )
                    val colorStates = ContextCompat.getColorStateList(
                        context,
                        R.color.lsc__news_title_color
                    )
                    view2.text = hint
                    view2.setTextColor(colorStates)
                    tab.customView = view2
                    // Only the first tab added is selected, because tabCount is zero just for it.
                    tabLayout.addTab(tab, tabLayout.tabCount == 0)
                }
            // Both fields receive the same filtered list, in the same order as the tabs in the
            // TabLayout.
            this.tabs = enabledTabs
            tabsRef.getAndSet(enabledTabs)
            ObserverHub.of(this).post(TabSetupRunnable(this))
            // Clears the error state, passing no error value.
            showError(false, null)
        }
    }
}
