package app.cleanup.sort

import app.cleanup.popup.TabDropdownView
import com.google.android.material.tabs.TabLayout

class TabSelectionHandler : TabLayout.oO0Ooo {
    override fun o00Oo(tab: TabLayout.Tab?) {
        (tab?.customView as TabDropdownView).onSelected()
    }

    override fun o0Ooo000(tab: TabLayout.Tab?) {
    }

    override fun oOoOoOo(tab: TabLayout.Tab?) {
    }
}
