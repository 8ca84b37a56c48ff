package app.cache.disk

import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.textscale.TextScaleTextView

import app.boot.task.StringKeys
import app.cache.disk.databinding.NewsTabBinding
import app.lifecycle.hub.ObserverHub

import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

class TabsLoadConsumer(
    @JvmField val fragment: NewsFeedTabFragment
) : o0o0O0oo<Any> {

    override fun accept(t: Any?) {
        val tabs = t as List<StatusResult>
        fragment.apply {
            val logger = StringKeys.instance.getFirstStore()
            // Restore the message bytes in place.
            val bytes = byteArrayOf()
            for (i in 19 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (142.toByte().toInt() xor bytes[0].toInt()).toByte()
            logger.info("${String(bytes, Charsets.UTF_8)} ${tabs.size}")
            val tabLayout = (requireBinding() as NewsTabBinding).tabLayout
            tabLayout.OO0OOO0()
            val enabledTabs = tabs.filter { it.isEnabled() }
            enabledTabs.forEach { status ->
                    val tab: TabLayout.oooOoO0o = tabLayout.oOOOO0O0()
                    val context = requireContext()
                    val hint = status.getName()
                    val view2 = TextScaleTextView(context)
                    val scaler = view2.scaler
                    scaler.baseTextSize = 18f
                    scaler.sizeUnit = TypedValue.COMPLEX_UNIT_DIP
                    scaler.textView.setTextSize(
                        scaler.sizeUnit,
                        scaler.baseTextSize * scaler.scale
                    )
                    val colorStates = ContextCompat.getColorStateList(
                        context,
                        ColorIds.lsc__news_title_color
                    )
                    view2.text = hint
                    view2.setTextColor(colorStates)
                    tab.o0o0O0oo = view2
                    tab.oO0Ooo()
                    tabLayout.oOoOoOo(tab, tabLayout.oooOoO0o.isEmpty())
                }
            this.tabs = enabledTabs
            tabsRef.getAndSet(enabledTabs)
            ObserverHub.of(this).post(TabSetupRunnable(this))
            showError(false, null)
        }
    }
}
