package app.base.core.ui.common

import app.util2.DimenUtil

/** dp to whole pixels on this screen. */
val Float.dp: Int
    get() = DimenUtil.dp2px(this)
