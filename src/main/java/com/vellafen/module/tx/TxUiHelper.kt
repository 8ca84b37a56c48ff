package com.vellafen.module.tx

import android.text.SpannableStringBuilder
import app.base.format.SizeFormatter
import app.clean.junk.header.JunkScanResultViewState

/**
 * The WeChat/QQ clean page's look per mode (2 WeChat, 4 QQ) and its result grades: under 1000 KB is
 * perfect (nothing worth cleaning), under 50 MB healthy, above that a warning.
 */
object TxUiHelper {

    enum class GRADE { Perfect, Health, Warn }

    /** Animation (a placeholder in assets/tx), its image folder, the empty-state text and the group titles. */
    class UiInfo(
        val imageAssetsFolder: String = "tx/images",
        val animationPath: String = "tx/clean.json",
        val description: String = "",
        val type1Title: String = "",
        val type4Title: String = "",
        val otherTitle: String = ""
    )

    // The page's texts stand nowhere in the tree: they are left empty, as the hidden ones read.
    fun getUiInfo(mode: Int): UiInfo = UiInfo()

    fun getGrade(size: Long): GRADE = when {
        size < 1024000L -> GRADE.Perfect
        size < 52428800L -> GRADE.Health
        else -> GRADE.Warn
    }

    fun getScanResultState(size: Long): JunkScanResultViewState = when (getGrade(size)) {
        GRADE.Perfect -> JunkScanResultViewState.NO_JUNK_FOUND
        GRADE.Health -> JunkScanResultViewState.JUNK_FOUND
        GRADE.Warn -> JunkScanResultViewState.JUNK_WARNING
    }

    /** The size freed since the last result, followed by what is left. */
    fun getReleasedText(released: Long, left: Long): CharSequence =
        SpannableStringBuilder().also {
            appendJunkSize(it, released)
            it.append(" / ")
            appendJunkSize(it, left)
        }

    fun appendJunkSize(builder: SpannableStringBuilder, size: Long) {
        builder.append(SizeFormatter.getSizeValue(size)).append(SizeFormatter.getSizeUnit(size))
    }
}
