/*
 * Scans for cache entries, sums their sizes and offers a text-record popup only when the total
 * exceeds 20 MB. checkAvailability must run first: it refills pendingItems and totalSize, then
 * rewrites the scope's description and body. createScope builds the same texts from whatever total
 * is current. The binder's first action deletes each pending entry and subtracts its size, while
 * the other two actions only wait 700 ms and report true.
 */
package app.cache.clean

import android.graphics.Color
import android.text.SpannableString
import app.cache.disk.NewsPopupIds
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.TextRecord
import app.module.registry.ScenePresenter
import app.common.codec.strings.table.StringCodec
import app.common.text.span.TextBuilderUtil
import app.functional.PageItem
import app.net.interceptor.task.ScanTask
import app.apk.CameraThread as ApkEntry
import app.base.format.SizeFormatter
import guard.strings.StringVault
import kotlinx.coroutines.delay

/** 缓存垃圾清理 */
class CacheCleaner : ScenePresenter() {

    private val scanTask: ScanTask by lazy {
        ApkEntry(StringVault.reveal(byteArrayOf(), 2), StringCodec.decode(byteArrayOf(), 82))
    }
    /**
     * Entries collected by the last scan and later passed one by one to deleteEntries.
     */
    private val pendingItems = ArrayList<PageItem>()
    /**
     * Running sum of item sizes, formatted by SizeFormatter and compared with the 20 MB threshold.
     */
    private var totalSize = 0L

    companion object {
        init {
            StringVault.reveal(byteArrayOf(), 186)
        }
    }

    override fun isApplicable(ctx: Any?): Boolean {
        // 20 * 1024 * 1024 is 20,971,520, and the comparison is strict, so a total of exactly that
        // value does not qualify; before any scan the total is 0, so this is false.
        return totalSize > 20 * 1024 * 1024 // 超过 20MB 才推
    }

    override suspend fun checkAvailability(ctx: Any?): Boolean {
        return try {
            // Resets both fields so a repeated check does not count entries twice.
            pendingItems.clear()
            totalSize = 0L
            scanTask.scan { item ->
                pendingItems.add(item)
                totalSize += item.size
            }
            // Replaces texts that may have been built from an earlier total.
            cachedScope.description = buildDescription()
            cachedScope.body = buildBody()
            // Any exception during the scan yields false, and pendingItems may then hold only part
            // of the results.
            true
        } catch (e: Exception) { false }
    }

    override fun createScope(): TextRecord = TextRecord(
        1,
        StringVault.reveal(byteArrayOf(), 153),
        StringCodec.decode(byteArrayOf(), 5),
        "",
        StringVault.reveal(byteArrayOf(), 219),
        buildDescription(),
        StringCodec.decode(byteArrayOf(), 228),
        StringVault.reveal(byteArrayOf(), 40),
        buildBody()
    ).apply {
        position = 19
        hint = ""
    }

    private fun buildDescription(): CharSequence {
        // Value and unit are joined with no separator, and this exact string is searched for in
        // the finished label.
        val sizeText = SizeFormatter.getSizeValue(totalSize) + SizeFormatter.getSizeUnit(totalSize)
        val builder = StringBuilder()
        TextBuilderUtil.appendCaption(byteArrayOf(), 43, builder, sizeText)
        val text = TextBuilderUtil.buildLabel(byteArrayOf(), 26, builder)
        val colorInt = Color.parseColor(StringVault.reveal(byteArrayOf(), 233))
        val sp = SpannableString(text)
        // 大小文字加粗并着色
        arrayOf<String?>(sizeText).forEach { word ->
            if (colorInt != 0 && word != null) {
                // Case-sensitive search, and if the size text is missing the span is returned
                // without styling.
                val index = text.indexOf(word, 0, false)
                if (index < 0) return sp
                TextBuilderUtil.setForegroundColor(colorInt, sp, index, word.length + index, 33)
                TextBuilderUtil.setStyle(1, sp, index, word.length + index, 33)
            }
        }
        return sp
    }

    private fun buildBody(): CharSequence {
        // Same steps as buildDescription, but with a different template and colour source.
        val sizeText = SizeFormatter.getSizeValue(totalSize) + SizeFormatter.getSizeUnit(totalSize)
        val builder = StringBuilder()
        TextBuilderUtil.appendLabel(byteArrayOf(), 13, builder, sizeText)
        val text = TextBuilderUtil.buildLabel(byteArrayOf(), 10, builder)
        val colorInt = Color.parseColor(StringCodec.decode(byteArrayOf(), 73))
        val sp = SpannableString(text)
        // 大小文字加粗并着色
        arrayOf<String?>(sizeText).forEach { word ->
            if (colorInt != 0 && word != null) {
                val index = text.indexOf(word, 0, false)
                if (index < 0) return sp
                TextBuilderUtil.setForegroundColor(colorInt, sp, index, word.length + index, 33)
                TextBuilderUtil.setStyle(1, sp, index, word.length + index, 33)
            }
        }
        return sp
    }

    override val iconResId: Int get() = NewsPopupIds.news_icon_pop_qq
    override val binder: ItemGroup get() {
        val actions = ArrayList<NamedAction>()
        actions.add(NamedAction(StringVault.reveal(byteArrayOf(), 80)) {
            // 一键清理
            for (item in pendingItems) {
                scanTask.deleteEntries(item)
                // Lowering the total lets isApplicable become false once the remaining size is 20
                // MB or less.
                totalSize -= item.size
            }
            // Suspends for 700 ms before the action reports success.
            delay(700)
            true
        })
        actions.add(NamedAction(StringCodec.decode(byteArrayOf(), 210)) {
            delay(700)
            true
        })
        actions.add(NamedAction(StringVault.reveal(byteArrayOf(), 203)) {
            delay(700)
            true
        })
        return ItemGroup(StringCodec.decode(byteArrayOf(), 157), "", actions)
    }
}
