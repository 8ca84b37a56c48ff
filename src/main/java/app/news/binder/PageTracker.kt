package app.news.binder

import app.transition.model.PageInfo

/**
 * Remembers which news items were shown, once each, until [reset].
 */
class PageTracker {

    val shown = LinkedHashSet<String>()

    fun onShow(item: PageInfo) {
        shown.add(item.url ?: item.title ?: "")
    }

    fun reset() {
        shown.clear()
    }
}
