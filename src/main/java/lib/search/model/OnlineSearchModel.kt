package lib.search.model

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ad.feed.FeedAdManager
import androidx.lifecycle.LifecycleOwner
import app.model.EntryKey
import app.transition.model.PageInfo
import app.transition.model.TransitionPair

/**
 * The list of a keyword's news: a row per news item (its title; the content SDK takes its clicks) and an ad row per [EntryKey],
 * which the feed's ad handler fills.
 */
class OnlineSearchModel : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val dataList: MutableList<Any> = ArrayList()

    var adKey: String = ""
    var adOwner: LifecycleOwner? = null
    var adHandler: FeedAdManager.FeedAdHandler? = null

    fun replaceItems(items: List<Any>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<Any>) {
        val start = dataList.size
        dataList.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = if (dataList[position] is EntryKey) TYPE_AD else TYPE_NEWS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == TYPE_AD) {
            FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } else {
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = dataList[position]) {
            is EntryKey -> {
                val owner = adOwner
                if (owner != null) adHandler?.bind(owner, holder.itemView as ViewGroup, item)
            }
            is PageInfo -> {
                // the content feed keeps an item's title in its url field
                (holder.itemView as TextView).text = item.url
                // the content SDK takes the row's clicks
                item.parent?.accept(TransitionPair(adKey, holder.itemView, listOf(holder.itemView), emptyList()))
            }
        }
    }

    companion object {
        const val TYPE_NEWS = 0
        const val TYPE_AD = 1
    }
}
