package app.ui.tab.adapter

import android.os.Parcelable

import app.ui.tab.item.TabItem

import common.widget.pager.BasePagerAdapter
import common.widget.pager.FragmentManager

class TabPagerAdapter(fm: FragmentManager) : BasePagerAdapter(fm, 1) {
    @JvmField
    val items: MutableList<TabItem> = mutableListOf()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(item: Any): Int {
        return -2
    }

    fun update(items: List<TabItem>?) {
        this.items.clear()
        if (!items.isNullOrEmpty()) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }
}
