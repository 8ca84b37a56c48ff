package app.cache.clean

import android.graphics.Color
import android.text.SpannableString
import app.cache.disk.NewsPopupIds
import app.apk.CameraThread as ApkScanner
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.TextRecord
import app.functional.PageItem
import app.module.registry.ScenePresenter
import app.base.format.SizeFormatter
import kotlinx.coroutines.delay

/**
 * Cache cleaning scene shown with the WeChat icon.
 *
 * Scans cache items, shows their total size and offers three actions.
 */
class CacheCleanItem : ScenePresenter() {

    // ============ Cached State ============

    /** Cumulative size of all scanned cache items (bytes). */
    private var totalSize = 0L

    /** Cache items found by the last scan. */
    private val items = mutableListOf<PageItem>()

    /** Shared cache scan/remove task instance (lazy, created once). */
    private val cacheSource: ApkScanner by lazy {
        ApkScanner(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 104),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 199)
        )
    }

    // ============ Initialization ============

    /**
     * Perform the initial cache scan for availability checking.
     *
     * Scans all cache items, accumulates total size, and seeds the
     * text view descriptor with initial hint and body content.
     *
     * @param param Optional input (unused here).
     * @return true if the scan completed without exceptions (regardless
     *         of whether any cache files were found).
     */
    override suspend fun checkAvailability(param: Any?): Boolean {
        return try {
            items.clear()
            totalSize = 0L

            cacheSource.scan { pageItem ->
                items.add(pageItem)
                totalSize += pageItem.size
            }

            // Pre-populate the descriptor with initial content
            cachedScope.hint = buildSizeHint()
            cachedScope.body = buildSizeSummary()
            true
        } catch (_: Exception) {
            false
        }
    }

    // ============ Entry Configuration ============

    /** Icon: WeChat cache icon. */
    override val iconResId: Int = NewsPopupIds.news_icon_pop_wechat

    // ============ Scene Configuration ============

    /**
     * Configure the scene with three action buttons.
     *
     * The first action removes every scanned item; the others only wait
     * before reporting success.
     */
    override val binder: ItemGroup get() {
        val actions = mutableListOf<NamedAction>()

        // Action 1: remove every scanned cache item
        actions.add(
            NamedAction(
                name = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 108),
                block = onClick@{
                    for (pageItem in items) {
                        cacheSource.deleteEntries(pageItem)
                        totalSize -= pageItem.size
                    }
                    delay(700L)
                    true
                }
            )
        )

        // Action 2
        actions.add(
            NamedAction(
                name = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 152),
                block = onClick@{
                    // Only waits before reporting success
                    delay(700L)
                    true
                }
            )
        )

        // Action 3
        actions.add(
            NamedAction(
                name = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 50),
                block = onClick@{
                    // Only waits before reporting success
                    delay(700L)
                    true
                }
            )
        )

        return ItemGroup(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 227),
            "",
            actions
        )
    }

    // ============ Display Configuration ============

    /** Text view descriptor. */
    override fun createScope(): TextRecord {
        val record = TextRecord(
            1,
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 25),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 104),
            "",
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 25),
            buildSizeHint(),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 128),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 48),
            buildSizeSummary()
        )
        record.position = 11
        record.hint = ""
        return record
    }

    /**
     * Override the availability gate to require cache size exceeding 20 MB.
     *
     * @param param Optional input (unused).
     * @return true if totalSize > 20 MB.
     */
    override fun isApplicable(param: Any?): Boolean {
        return totalSize > 20 * 1024 * 1024L
    }

    // ============ Helper Builders ============

    /**
     * Build the cache size summary for the text view body text,
     * with the formatted size highlighted.
     */
    private fun buildSizeSummary(): CharSequence {
        val formattedSize = SizeFormatter.getSizeValue(totalSize) +
                SizeFormatter.getSizeUnit(totalSize)
        val builder = StringBuilder()
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00O00(byteArrayOf(), 212, builder, formattedSize)
        val raw = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 146, builder)
        return highlightParts(
            raw,
            Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 106)),
            formattedSize
        )
    }

    /**
     * Build the size hint text for the descriptor header,
     * with the formatted size highlighted.
     */
    private fun buildSizeHint(): CharSequence {
        val formattedSize = SizeFormatter.getSizeValue(totalSize) +
                SizeFormatter.getSizeUnit(totalSize)
        val builder = StringBuilder()
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0oOOooO(byteArrayOf(), 202, builder, formattedSize)
        val raw = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 27, builder)
        return highlightParts(
            raw,
            Color.parseColor(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 150)),
            formattedSize
        )
    }

    companion object {
        init {
            // Decodes a string when the class loads; the result is unused.
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 216)
        }
    }
}
