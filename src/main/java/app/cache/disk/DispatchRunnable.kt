/*
 * Takes the next id from the owner's pendingIds queue and pushes it to pageSubject as a page
 * index. An empty queue, a failed pop or cast, or a negative id leaves the subject untouched.
 */
package app.cache.disk

import io.reactivex.rxjava3.functions.Action

class DispatchRunnable(val owner: PagedListLoader) : Action {
    override fun run() {
        val queue = owner.pendingIds
        val id = if (queue.ids.isEmpty()) {
            -1
        } else {
            try {
                queue.ids.pop() as Int
            } catch (e: Exception) {
                -1
            }
        }
        val pageIndex = id.takeIf { it >= 0 }
        if (pageIndex != null) {
            owner.pageSubject.setValue(pageIndex)
        }
    }
}
