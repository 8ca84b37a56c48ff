package app.magic.observer

import android.os.Bundle
import app.dispatch.ValueObserver
import app.strings.StringDecoder
import app.text.StringCipher
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import o0o00.oOOoO0Oo.o00Oo.o0Ooo000.o0oOoooo.o0o0O0oo

internal class TabPagerObserver<T>(val fragment: MagicCameraFragment) : ValueObserver<T> {
    override fun onChanged(it: T) {
        it as List<String>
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
        o0o0O0oo(
            fragment.binding.tabLayout,
            fragment.binding.viewPager,
            true,
            true,
            TabConfigurator(fragment, it)
        ).o00Oo()
        val tabLayout = fragment.binding.tabLayout
        val listener = MagicCameraTabListener(fragment)
        // Register the selection listener only once
        if (!tabLayout.o0000o.contains(listener)) {
            tabLayout.o0000o.add(listener)
        }
        fragment.updateTabStyle(fragment.binding.tabLayout.o0oO0oOo(0), true)
    }
}
