/*
 * Inflates the layout for one row of the hot list, using the app's own package.
 */
package app.news.widget.hot.views

import android.widget.RemoteViews
import app.news.data.impl.R
import app.storage.util.AppHolder

class HotNewsItemRemoteViews :
    RemoteViews(AppHolder.getContext().packageName, R.layout.news_item_hot)
