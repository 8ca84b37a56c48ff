package app.util2

import android.text.SpannableString

/** 按 [HighlightUtil.highlight] 放大文本中的关键字。 */
fun String.highlightItems(items: Array<out String?>, size: Int): SpannableString =
    HighlightUtil.highlight(this, items, size)
