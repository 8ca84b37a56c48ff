package app.magic.observer

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import o0o00.oOOoO0Oo.o00Oo.o0Ooo000.o0oOoooo.o0o0O0oo

class TabConfigurator(
    val fragment: MagicCameraFragment, private val titles: List<String>
) : o0o0O0oo.oOoOoOo {

    override fun o00Oo(tab: TabLayout.Tab, position: Int) {
        val view = fragment.layoutInflater.inflate(R.layout.magic_camera_tab_select2, null)
        val tv = view.findViewById<TextView>(R.id.text)
        view.tag = tv
        tv.text = titles[position]
        tab.o0o0O0oo = view
        tab.oO0Ooo()
        tab.o0Ooo000(titles[position])
    }
}
