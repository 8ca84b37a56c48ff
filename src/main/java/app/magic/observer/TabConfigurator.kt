/*
 * Gives each tab a custom view inflated from magic_camera_tab_select2 and labels both that view
 * and the tab with the title at the tab's position.
 */
package app.magic.observer

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(
    val fragment: MagicCameraFragment, private val titles: List<String>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val view = fragment.layoutInflater.inflate(R.layout.magic_camera_tab_select2, null)
        val tv = view.findViewById<TextView>(R.id.text)!!
        // The view's TextView is kept in its tag.
        view.tag = tv
        // The position must be a valid index into titles, or an IndexOutOfBoundsException is
        // thrown.
        tv.text = titles[position]
        tab.customView = view
        tab.position
        tab.text = titles[position]
    }
}
