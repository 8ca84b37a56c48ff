/*
 * Supplies the rows of the hot-list collection widget. The service gives each widget host a new
 * HotListFactory, which copies the level and items of the shared catalog from
 * HotWidgetProvider.getHotData when it is created and again on every data-set change. getViewAt
 * builds one HotNewsItemRemoteViews per row. A row whose item has a description shows a numbered
 * entry with a click fill-in intent; any other row shows placeholder text chosen by the level. The
 * list always reports eight rows, so positions without an item become placeholder rows.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.core.feature.news.R
import app.news.widget.hot.views.HotNewsItemRemoteViews
import app.transition.model.PageInfo
import permission.LogTag

class HotListService : RemoteViewsService() {

    /**
     * Each call builds a fresh factory with no state of its own to carry over, since every factory
     * re-reads the catalog held in HotWidgetProvider's companion.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return HotListFactory(this)
    }

    class HotListFactory(context: Context) : RemoteViewsFactory {

        /**
         * Copy of the catalog's level. getViewAt picks placeholder text for 1 and 2 and leaves it
         * blank for any other value.
         */
        var emptyMode = 0
        /**
         * Snapshot of the catalog's item list, replaced whole on each refresh. A null list, or one
         * shorter than eight, leaves placeholder rows.
         */
        var hotItems: List<PageInfo>? = null

        companion object {
            init {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 172)
            }
        }

        override fun onCreate() {
            LogTag.info(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 117),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 50)
            )
            HotWidgetProvider.getHotData().let {
                emptyMode = it.level
                hotItems = it.items
            }
        }

        override fun onDataSetChanged() {
            LogTag.info(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 108),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 107)
            )
            // The host calls onDataSetChanged when the widget's list is marked changed. Re-reading
            // here keeps the rows in step with whatever catalog the provider now holds, including
            // one swapped in by create().
            HotWidgetProvider.getHotData().let {
                emptyMode = it.level
                hotItems = it.items
            }
        }

        override fun onDestroy() {
            LogTag.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 225),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 209)
            )
        }

        override fun getCount(): Int {
            // The count stays at 8 whatever the item count is. For example, with 3 items, rows 0
            // to 2 are filled and rows 3 to 7 become placeholders.
            return 8
        }

        override fun getViewAt(position: Int): RemoteViews? {
            // getOrNull returns null both past the end of the list and when hotItems is null, so
            // no position can throw here.
            val hot = hotItems?.getOrNull(position)
            LogTag.info(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 178),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 211) + hot
            )
            val remoteViews = HotNewsItemRemoteViews()
            // A missing item and an item whose description is null or empty both take the
            // placeholder branch.
            if (hot?.description.isNullOrEmpty()) {
                // 空白填充内容
                remoteViews.setViewVisibility(R.id.item_hot_layout, View.GONE)
                remoteViews.setViewVisibility(R.id.item_empty_tv, View.VISIBLE)
                // Example: with emptyMode 1, every row without a description shows the level-1
                // text; with emptyMode 0, the row is blank.
                val emptyTip = when (emptyMode) {
                    1 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 107)
                    2 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 161)
                    else -> ""
                }
                remoteViews.setTextViewText(R.id.item_empty_tv, emptyTip)
            } else {
                remoteViews.setViewVisibility(R.id.item_hot_layout, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.item_empty_tv, View.GONE)
                // The row text is the one-based position, then a separator, then the description,
                // so position 0 is labelled 1.
                remoteViews.setTextViewText(
                    R.id.item_hot_text_tv,
                    "${position + 1}${oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 160)}${hot!!.description}"
                )
                // Only the top row shows the keyword view.
                remoteViews.setViewVisibility(R.id.item_hot_keyword_tv, if (position == 0) View.VISIBLE else View.GONE)
                val fillInIntent = Intent()
                val extras = Bundle()
                // The !! cannot fail here, because this branch runs only when the description is
                // non-empty, which needs hot to be non-null.
                extras.putString(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 69), hot!!.description)
                fillInIntent.putExtras(extras)
                // The host merges this fill-in intent into the list's pending intent template when
                // the row is tapped, passing the description as an extra.
                remoteViews.setOnClickFillInIntent(R.id.item_hot_layout, fillInIntent)
            }
            return remoteViews
        }

        override fun getLoadingView(): RemoteViews? {
            // Returning null lets the host use its default loading view.
            return null
        }

        override fun getViewTypeCount(): Int {
            // Filled rows and placeholder rows share one layout and differ only in view
            // visibility, so there is a single view type.
            return 1
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            // Ids are only positions, and a position can show a different item after a refresh, so
            // they are not stable.
            return false
        }
    }
}
