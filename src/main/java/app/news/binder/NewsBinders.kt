package app.news.binder

import android.app.Activity
import app.functional.ValueConsumer
import app.news.ad.adapter.NewsAdAdapter
import app.news.ad.adapter.NewsImage3Delegate
import app.news.ad.adapter.NewsImageDelegate
import app.news.ad.adapter.NewsItemAdapter
import app.news.ad.adapter.NewsVideoItemAdapter
import app.transition.model.PageInfo
import support.adapter.ItemAdapter

/**
 * Row binders of the news lists.
 */
object NewsBinders {

    /**
     * News rows by the item's type as the sources set it (0 text, 1 one image, 3 video, 4 three images, 5 ad);
     * a click hands the item to [handler].
     */
    fun bindItems(activity: Activity, adapter: ItemAdapter, handler: ValueConsumer<PageInfo>?) {
        val name = activity.javaClass.name
        adapter.register(PageInfo::class.java, NewsImageDelegate(name)) { it.type == 1 }
        adapter.register(PageInfo::class.java, NewsVideoItemAdapter(name)) { it.type == 3 }
        adapter.register(PageInfo::class.java, NewsImage3Delegate(name)) { it.type == 4 }
        adapter.register(PageInfo::class.java, NewsAdAdapter(name)) { it.type == 5 }
        adapter.register(PageInfo::class.java, NewsItemAdapter(name))
        adapter.addBindListener { item, view ->
            if (item is PageInfo) view.setOnClickListener { handler?.accept(item) }
        }
    }

    /** Each shown news row is reported to [tracker]. */
    fun bindTracker(activity: Activity, adapter: ItemAdapter, tracker: PageTracker?) {
        adapter.addBindListener { item, _ -> if (item is PageInfo) tracker?.onShow(item) }
    }
}
