package com.tz.gg.kits.newtab

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.data.registry.ItemRegistry
import app.tabs.TabUtils
import app.tabs.TabsView
import app.ui.tab.adapter.TabPagerAdapter
import app.ui.tab.item.TabItem
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.tab.badge.BadgeSettings

/**
 * Builds the tab bar and the pages of [tabBar] from the tab items: the ones [TabsView.getTabs] gives,
 * else every item registered in [ItemRegistry]; only the selectable ones show.
 * A page shows its item's fragment once it has come (from createFragment or the fragment loader);
 * until then, or when it can't be had, the page stays empty and the tab still shows.
 */
class TabsManager(val activity: FragmentActivity, val tabBar: TabsView) : LifecycleEventObserver {

    val lifecycleOwner: LifecycleOwner
        get() = activity

    private val adapter: TabPagerAdapter by lazy { TabPagerAdapter(activity.supportFragmentManager) }

    private val loading = CompositeDisposable()

    val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabBar.updateTab(tab.position, adapter.items.getOrNull(tab.position))
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    fun refreshTabs() {
        val tabs = (tabBar.getTabs() ?: ItemRegistry.instance.itemMap.values.toList()).filter { it.isSelectable() }
        val viewPager = tabBar.getViewPager()
        if (viewPager.adapter !== adapter) {
            viewPager.adapter = adapter
        }
        loading.clear()
        tabs.forEach { if (!it.isCacheable()) it.fragment = null }
        adapter.update(tabs)
        bindTabViews()
        tabs.forEach { load(it) }
        tabBar.refresh()
    }

    /** Selects the tab of the item with this type, if it shows. */
    fun selectTab(type: Int) {
        findTab(type)?.select()
    }

    /** The tab of the item with this type, if it shows. */
    fun findTab(type: Int): TabLayout.Tab? = TabUtils.findTabForType(tabBar.getTabLayout(), adapter.items, type)

    private fun load(item: TabItem) {
        if (item.fragment != null) {
            return
        }
        try {
            val fragment = item.createFragment()
            if (fragment != null) {
                onFragment(item, fragment)
                return
            }
            val loader = item.getFragmentLoader() ?: return
            loading.add(loader.subscribe({ onFragment(item, it) }, { e ->
                Log.w(TAG, "no page for tab ${item.getType()}: $e")
            }))
        } catch (e: Exception) {
            Log.w(TAG, "no page for tab ${item.getType()}: $e")
        }
    }

    private fun onFragment(item: TabItem, fragment: androidx.fragment.app.Fragment) {
        item.fragment = fragment
        if (adapter.items.contains(item)) {
            adapter.notifyDataSetChanged()
            bindTabViews()
        }
    }

    // the tab layout makes its tabs again whenever the pager adapter changes
    private fun bindTabViews() {
        val tabLayout = tabBar.getTabLayout()
        val factory = BadgeSettings.DEFAULT.factory
        adapter.items.forEachIndexed { index, item ->
            val tab = tabLayout.getTabAt(index)
            if (tab != null && tab.customView == null) {
                tab.customView = factory.apply(activity, tabLayout, item)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            loading.clear()
            tabBar.getTabLayout().removeOnTabSelectedListener(tabSelectedListener)
            source.lifecycle.removeObserver(this)
        }
    }

    companion object {
        private const val TAG = "TabsManager"
    }
}
