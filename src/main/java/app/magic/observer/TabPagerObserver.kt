/*
 * Rebuilds the camera fragment's pages and tabs each time a title list is observed: one
 * MagicTabFragment per title with the title and index in its arguments, a fresh MagicPagerAdapter
 * on the ViewPager, a TabLayoutMediator using TabConfigurator, and finally the first tab styled as
 * selected.
 */
package app.magic.observer

import android.os.Bundle
import app.dispatch.ValueObserver
import app.strings.StringDecoder
import app.text.StringCipher
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import com.google.android.material.tabs.TabLayoutMediator

internal class TabPagerObserver<T>(val fragment: MagicCameraFragment) : ValueObserver {
    override fun onChanged(it: Any?) {
        // The observed value must be a List<String>; anything else throws ClassCastException here.
        it as List<String>
        // Clearing first keeps items in step with the new list instead of appending to the
        // previous pages.
        fragment.items.clear()
        it.forEachIndexed { index, s ->
            val titleKey = StringDecoder.decode(byteArrayOf(), 165)
            val indexKey = StringCipher.decode(byteArrayOf(), 10)
            val page = MagicTabFragment()
            val bundle = Bundle()
            bundle.putString(titleKey, s)
            bundle.putInt(indexKey, index)
            page.arguments = bundle
            fragment.items.add(page)
        }
        fragment.pagerAdapter =
            MagicPagerAdapter(fragment, it, fragment)
        fragment.binding.viewPager.setOffscreenPageLimit(1)
        fragment.binding.viewPager.isSaveEnabled = false
        fragment.binding.viewPager.adapter = fragment.pagerAdapter
        TabLayoutMediator(
            fragment.binding.tabLayout,
            fragment.binding.viewPager,
            true,
            true,
            TabConfigurator(fragment, it)
        ).attach()
        val tabLayout = fragment.binding.tabLayout
        val listener = MagicCameraTabListener(fragment)
        // Register the selection listener only once
        tabLayout.addOnTabSelectedListener(listener)
        fragment.updateTabStyle(fragment.binding.tabLayout.getTabAt(0), true)
    }
}
