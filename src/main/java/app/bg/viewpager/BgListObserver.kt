/*
 * Rebuilds the fragment's tab titles and pages from a list of strings, one ChangeBgTabFragment per
 * title with the title in its arguments. It then refreshes the ViewPager2 adapter.
 */
package app.bg.viewpager

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.codec.TextDecoder
import app.dispatch.ValueObserver
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class BgListObserver<T>(val fragment: BgMainFragment) : ValueObserver {

    override fun onChanged(o: Any?) {
        val list: List<String> = o as List<String>

        // Both lists are cleared and filled together so they stay index-aligned; BgPagerAdapter
        // reads them by position.
        fragment.mediaItems.clear()
        fragment.titles.clear()
        for (title in list) {
            fragment.titles.add(title)
            fragment.mediaItems.add(ChangeBgTabFragment().apply {
                arguments = Bundle().apply {
                    putString(TextDecoder.decode(byteArrayOf(), 68), title)
                }
            })
        }

        val viewPager: ViewPager2 = fragment.getBinding().viewPager
        viewPager.adapter?.notifyDataSetChanged()
    }

}
