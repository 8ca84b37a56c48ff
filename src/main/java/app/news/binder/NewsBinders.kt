package app.news.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.functional.ValueConsumer
import app.transition.model.PageInfo
import support.adapter.ItemAdapter

/**
 * Row binders of the news lists.
 */
object NewsBinders {

    /** News rows show the title; a click hands the item to [handler]. */
    fun bindItems(activity: Activity, adapter: ItemAdapter, handler: ValueConsumer<PageInfo>?) {
        adapter.register(PageInfo::class.java, object : ItemAdapter.ItemBinder<PageInfo> {
            override fun create(parent: ViewGroup): View =
                LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false)

            override fun bind(view: View, item: PageInfo, position: Int) {
                (view as TextView).text = item.title
                view.setOnClickListener { handler?.accept(item) }
            }
        })
    }

    /** Each shown news row is reported to [tracker]. */
    fun bindTracker(activity: Activity, adapter: ItemAdapter, tracker: PageTracker?) {
        adapter.addBindListener { item, _ -> if (item is PageInfo) tracker?.onShow(item) }
    }
}
