package app.wallpaper.detail.ui

import android.os.Bundle
import app.cache.LogProvider
import app.dispatch.ValueObserver
import app.text.codec.ByteDecoder
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import o0o00.oOOoO0Oo.o00Oo.o0Ooo000.o0oOoooo.o0o0O0oo
import support.text.StringDecoder

internal class ContentSourceWrapper<T>(private val fragment: WallpaperFragment) :
    ValueObserver {

    override fun onChanged(value: Any?) {
        val customValue = value as List<*>
        LogProvider.getInstance().logError(
            ByteDecoder.decode(
                byteArrayOf(),
                90
            )
        )

        fragment.itemList.clear()
        for (tabTitle in customValue) {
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
        fragment.binding.viewPager.offscreenPageLimit = 1
        fragment.binding.viewPager.isSaveEnabled = false
        fragment.binding.viewPager.adapter = adapter

        val tabMediator = o0o0O0oo(
            fragment.binding.tabLayout,
            fragment.binding.viewPager,
            true,
            true,
            TabTitleBinder(customValue)
        )
        tabMediator.o00Oo()

        // Register the tab listener only once
        val tabLayout = fragment.binding.tabLayout
        val tabListener = WallpaperTabListener(fragment)
        if (!tabLayout.o0000o.contains(tabListener)) {
            tabLayout.o0000o.add(tabListener)
        }
        val tab = fragment.binding.tabLayout.o0oO0oOo(0)
        fragment.updateTabStyle(tab, true)
    }

}
