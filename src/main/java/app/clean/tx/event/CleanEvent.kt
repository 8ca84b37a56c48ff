package app.clean.tx.event

import app.functional.PageItem

/** A media page's new result for one menu row of the WeChat/QQ page ([type] 2 images, 3 videos, 4 documents). */
class CleanEvent(val type: Int, val value: PageItem)
