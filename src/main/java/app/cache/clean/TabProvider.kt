/*
 * Supplies one scene: it looks up a scanned APK by app name, shows a pre-install fragment, lists
 * timed actions and builds the text record shown for the scene. checkAvailability fills
 * selectedTab and the scope subtitle, which the actions and display read later.
 */
package app.cache.clean

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.catalog.store.entries.AppInfo
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.TextRecord
import app.codec.TextDecoder
import app.functional.PairConsumer
import app.module.registry.ScenePresenter
import app.scan.ApkScanner
import app.support.LogUtils
import app.support.ActivityLayoutUtils as ProcessUtils
import app.ui.preinstall.PreInstallFragment
import app.common.util.text.span.style.SpanHelper as TextHighlighter
import crypt.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class TabProvider : ScenePresenter() {

    /**
     * Set only when a lookup matches, so a failed later check leaves the earlier match in place;
     * it is null until the first match.
     */
    @JvmField
    val selectedTab = AtomicReference<AppInfo>()

    // Picks the scanned app whose name matches the argument and remembers it.
    override suspend fun checkAvailability(args: Any?): Boolean {
        LogUtils.logError(StringDecoder.decode(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 207) + args)
        // A null or non-String argument returns false without scanning.
        val packageName = args as? String ?: return false
        if (packageName.isEmpty()) return false

        return withContext(Dispatchers.IO) {
            val apps = ApkScanner.scanApkFiles()
            // The match is on appName, not packageName. If several scanned apps share the name,
            // the first in scan order wins.
            val appInfo = apps.firstOrNull { it.appName == packageName }
            if (appInfo != null) {
                selectedTab.set(appInfo)
                // The subtitle is the matched package name plus a fixed suffix from TextDecoder.
                cachedScope.subtitle = appInfo.packageName + TextDecoder.decode(byteArrayOf(), 250)
                true
            } else false
        }
    }

    /**
     * Each call returns a new PreInstallFragment wired to the given consumer.
     */
    override fun findFragment(consumer: PairConsumer<Fragment, Boolean>): Fragment {
        return PreInstallFragment.newInstance(consumer)
    }

    private suspend fun cleanSelectedApp() {
        withContext(Dispatchers.IO) {
            selectedTab.get()
        }
    }

    override val binder: ItemGroup
        get() {
            // The list is rebuilt on every read of binder. Each action suspends for 700 ms and
            // reports true.
            val list = ArrayList<NamedAction>()
            // Background apps are killed before the pause.
            list.add(NamedAction(StringDecoder.decode(byteArrayOf(), 133), suspend { ProcessUtils.killBackgroundApps(); delay(700); true }))
            list.add(NamedAction(TextDecoder.decode(byteArrayOf(), 214), suspend { cleanSelectedApp(); delay(700); true }))
            list.add(NamedAction(StringDecoder.decode(byteArrayOf(), 133), suspend { delay(700); true }))
            return ItemGroup(TextDecoder.decode(byteArrayOf(), 56), "", list)
        }

    override fun createScope(): TextRecord {
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // color. position is set after construction.
        return TextRecord(6, TextDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 117), "", StringDecoder.decode(byteArrayOf(), 248), TextDecoder.decode(byteArrayOf(), 85), TextHighlighter.highlight(TextDecoder.decode(byteArrayOf(), 226), arrayOf(), Color.parseColor(TextDecoder.decode(byteArrayOf(), 117))), TextDecoder.decode(byteArrayOf(), 17), StringDecoder.decode(byteArrayOf(), 219)).apply {
            position = 20
        }
    }

    companion object {
        // Decodes a string when the class loads; the result is not used.
        init { TextDecoder.decode(byteArrayOf(), 249) }
    }
}
