/*
 * Keeps the item list and the tab bar in step. When a scroll state changes while isLoading is set,
 * it brings item tabIndex into view and aligns it. While isEditing is set, every scroll selects
 * the tab whose cached range contains the last visible item. The flags, tabIndex, cache and
 * layoutManager all live on the activity.
 */
package app.changebg.edit.handler

import androidx.recyclerview.widget.RecyclerView
import app.background.edit.BackgroundEditActivity
import app.cache.LogProvider
import app.text.StringDecoder

class ScrollSyncListener(
    private val activity: BackgroundEditActivity,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Runs once per request: the flag is cleared first and set again only when a second pass
        // is needed.
        if (!activity.isLoading) return
        activity.isLoading = false

        val layoutManager = activity.layoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val count = activity.tabIndex

        // 目标在可见范围之后时先滚动过去，等下次滚动停止再对齐
        when {
            // Target at or before the first visible item, e.g. tabIndex 2 with first visible 5:
            // jump straight to it.
            count <= firstVisible -> recyclerView.scrollToPosition(count)

            count <= lastVisible -> {
                // Child views are counted from the first visible item, so tabIndex 7 with first
                // visible 5 is child 2. The list then scrolls by that child's left offset.
                val targetView = recyclerView.getChildAt(count - firstVisible)
                recyclerView.smoothScrollBy(0, targetView.left)
            }

            else -> {
                recyclerView.scrollToPosition(count)
                activity.tabIndex = count
                // Setting isLoading again means the next state change takes the in-range branch.
                activity.isLoading = true
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (!activity.isEditing) return
        // Each cache value is read as [start, end]. An entry is kept only when start < lastVisible
        // < end, e.g. [3, 10] with last visible 6 selects that key.
        val lastVisible = activity.layoutManager.findLastVisibleItemPosition()
        val firstVisible = activity.layoutManager.findFirstVisibleItemPosition()

        // 选中区间包含最后可见位置的标签
        activity.cache.filterNot { it.value[0] >= lastVisible || it.value[1] <= lastVisible }
            .forEach {
                LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 101) + it.key)
                // Offset 0 places the indicator exactly on tab it.key, and both flags update the
                // selected text and the indicator.
                activity.binding.tabBar.tabLayout.setScrollPosition(
                    it.key,
                    0.0f,
                    true,
                    true
                )
            }

    }
}
