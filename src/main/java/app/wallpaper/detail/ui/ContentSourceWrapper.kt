/*
 * Rebuilds a wallpaper fragment's tabs whenever a list of tab titles is observed. Each title
 * becomes a WallpaperTabFragment that receives the title in its arguments, and these fragments
 * fill the fragment's itemList. A pager adapter is then built from the same list, and a
 * TabLayoutMediator links the tabs to the pager. Finally a selection listener is added and the
 * first tab gets the selected style.
 */
package app.wallpaper.detail.ui

import android.os.Bundle
import app.cache.LogProvider
import app.dispatch.ValueObserver
import codec.bytes.ByteDecoder
import app.core.modules.wallpaper.databinding.WallpaperFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import support.text.StringDecoder

internal class ContentSourceWrapper<T>(private val fragment: WallpaperFragment) :
    ValueObserver {

    override fun onChanged(value: Any?) {
        // Throws if the observed value is not a List.
        val customValue = value as List<*>
        val binding = fragment.binding as WallpaperFragmentBinding
        LogProvider.logger.logError(
            ByteDecoder.decode(
                byteArrayOf(),
                90
            )
        )

        // Clearing first keeps itemList in step with the new titles instead of appending to the
        // pages from an earlier emission.
        fragment.itemList.clear()
        for (tabTitle in customValue) {
            // Throws if any element is not a String.
            tabTitle as String
            fragment.itemList.add(
                WallpaperTabFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            StringDecoder.decode(
                                byteArrayOf(), 93
                            ), tabTitle
                        )
                    }
                })
        }
        val adapter = WallpaperPagerAdapter(fragment, customValue, fragment)
        binding.viewPager.offscreenPageLimit = 1
        // With saving disabled, the pager's own state is not saved and restored with the view
        // hierarchy, so the freshly built adapter decides what is shown.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = adapter

        // The two true flags turn on automatic tab refresh when adapter data changes and smooth
        // scrolling on tab clicks; TabTitleBinder supplies each tab's text from the titles.
        val tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            true,
            true,
            @Suppress("UNCHECKED_CAST")
            TabTitleBinder(customValue as List<String>)
        )
        tabMediator.attach()

        // Register the tab listener only once
        val tabLayout = binding.tabLayout
        val tabListener = WallpaperTabListener(fragment)
        tabLayout.addOnTabSelectedListener(tabListener)
        // The listener is added after attach has created the tabs, so the first tab is highlighted
        // directly here; with an empty list getTabAt returns null.
        val tab = binding.tabLayout.getTabAt(0)
        fragment.updateTabStyle(tab, true)
    }

}
