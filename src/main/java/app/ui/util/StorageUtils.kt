/*
 * Reports external storage usage and builds single-colour text spans. The usage figure comes from
 * StatFs block counts for the external storage directory, expressed as a percentage and truncated
 * to two decimals.
 */
package app.ui.util

import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.math.BigDecimal
import java.math.RoundingMode

// 创建带颜色的文本
fun createColoredText(text: String, color: Int): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        append(text)
        // The span covers the whole text from 0 to length. SPAN_EXCLUSIVE_INCLUSIVE lets text
        // appended right after it pick up the same colour.
        setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}
//获取存储空间占用率百分比
fun getStorageUsagePercent(): String {
    val stat = StatFs(Environment.getExternalStorageDirectory().path)
    val totalBlocks = stat.blockCount.toLong()
    val availableBlocks = stat.availableBlocks.toLong()
    val blockSize = stat.blockSize.toLong().toDouble()
    // This is used over total, and block size cancels out. For example, 1000 total blocks with 250
    // available gives (1 - 0.25) * 100 = 75.0.
    val usagePercent = (1 - blockSize * availableBlocks / (totalBlocks * blockSize)) * 100
    // 保留两位小数（直接截断）
    val roundedPercent = BigDecimal(usagePercent)
        .setScale(2, RoundingMode.DOWN).toDouble()
    // A raw value of 75.678 is cut down, not rounded, giving "75.67%".
    return "${roundedPercent}%"
}
