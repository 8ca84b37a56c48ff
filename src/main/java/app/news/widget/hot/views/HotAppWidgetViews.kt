/*
 * Fills a home-screen widget layout with the current date, weekday and time, the current hot
 * catalog entry, and click actions for its search field, search button, refresh control and list.
 * update() reads the clock and HotWidgetProvider.getHotData() at the moment it is called, so the
 * views hold a snapshot of that moment. Setting these values only records actions on this
 * RemoteViews object, and nothing appears until the object is handed to the widget host. The list
 * rows come from HotListService through a remote adapter, and a pending-intent template sends taps
 * on rows to HotNewsActivity.
 */
package app.news.widget.hot.views

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.news.data.impl.R
import app.storage.util.AppHolder
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import ads.cpu.feed.SdkInitializer
import news.detail.NewsDetailActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HotAppWidgetViews :
    RemoteViews(
        AppHolder.getContext().packageName,
        R.layout.news_layout_hot_appwidget
    ) {


    fun update() {

        val today = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so week - 1 is an index into
        // weekNames, which starts at Sunday; for example, a Tuesday gives 3, which is index 2.
        val week = today.get(Calendar.DAY_OF_WEEK)
        val sdfDate = SimpleDateFormat(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 189), Locale.getDefault())
        val sdf = SimpleDateFormat(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 209), Locale.getDefault())

        this.setTextViewText(R.id.hot_date_tv, sdfDate.format(today.time))

        this.setTextViewText(R.id.hot_week_tv, weekNames[week - 1])

        this.setTextViewText(R.id.hot_time_tv, sdf.format(today.time))

        // A non-empty name labels the search field, and the search button then opens
        // NewsDetailActivity for that name. An empty name gives a label built from the title, and
        // the button opens HotNewsActivity instead.
        val hotCatalog = HotWidgetProvider.getHotData()
        val catalogName = if (hotCatalog.name.isNotEmpty()) {
            hotCatalog.name
        } else {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 46) + hotCatalog.title
        }
        this.setTextViewText(R.id.hot_search_tv, catalogName)
        // Each PendingIntent in this method uses a different request code, from 0 to 3.
        // PendingIntent matching ignores extras, so two intents with the same code and target
        // would be treated as one, and FLAG_UPDATE_CURRENT would overwrite one control's extras
        // with another's. The HotNewsActivity branch of the search button and the list template
        // both target HotNewsActivity, so their codes must stay distinct.
        this.setOnClickPendingIntent(
            R.id.hot_search_tv,
            PendingIntent.getActivity(
                AppHolder.getContext(),
                0,
                Intent(
                    AppHolder.getContext(),
                    HotInputActivity::class.java
                ).apply {
                    putExtra(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 225), hotCatalog.name)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val intent = if (hotCatalog.name.isNotEmpty()) {
            Intent(
                AppHolder.getContext(),
                NewsDetailActivity::class.java
            ).apply {
                putExtra(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 93), hotCatalog.name)
                // The detail screen also receives a token derived from the same name by
                // SdkInitializer.combineToken, along with a fixed integer extra of 2.
                putExtra(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 16), SdkInitializer.combineToken(hotCatalog.name))
                putExtra(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 246), 2)
            }
        } else {
            Intent(
                AppHolder.getContext(),
                HotNewsActivity::class.java
            ).apply {
                putExtra(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 240), hotCatalog.title)
            }
        }
        this.setOnClickPendingIntent(
            R.id.hot_search_btn,
            PendingIntent.getActivity(
                AppHolder.getContext(),
                1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // The refresh control sends a broadcast to HotWidgetProvider itself, tagged with the
        // action string below, rather than opening an activity.
        this.setOnClickPendingIntent(
            R.id.hot_refresh_tv,
            PendingIntent.getBroadcast(
                AppHolder.getContext(),
                2,
                Intent(
                    AppHolder.getContext(),
                    HotWidgetProvider::class.java
                ).apply {
                    action = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 131)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val mGridServiceIntent = Intent(
            AppHolder.getContext(),
            HotListService::class.java
        )
        // The intent's own URI form becomes its data. Intent matching compares data but not
        // extras, so this makes the matching see the full contents of the adapter intent.
        mGridServiceIntent.data =
            Uri.parse(mGridServiceIntent.toUri(Intent.URI_INTENT_SCHEME))
        // The rows of hot_list are supplied by HotListService, not built in this class.
        this.setRemoteAdapter(R.id.hot_list, mGridServiceIntent)

        // 切记： 单个的Item点击时 无效果。需要设置 pendingIntenttemplate
        this.setPendingIntentTemplate(
            R.id.hot_list,
            PendingIntent.getActivity(
                AppHolder.getContext(),
                3,
                Intent(
                    AppHolder.getContext(),
                    HotNewsActivity::class.java
                ).apply {
                    // The host merges each row's click into this template, and the template
                    // carries the list view's id as an extra.
                    putExtra(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 194), R.id.hot_list)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

    }

    public companion object {
        /**
         * update() indexes this list by Calendar.DAY_OF_WEEK minus one, so the order must stay
         * with Sunday first.
         */
        val weekNames = listOf(
            "星期日",
            "星期一",
            "星期二",
            "星期三",
            "星期四",
            "星期五",
            "星期六"
        )

        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 88)
        }
    }
}
