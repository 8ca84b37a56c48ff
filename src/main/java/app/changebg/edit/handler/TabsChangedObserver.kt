/*
 * Builds tabs from an observed list of strings, one tab per entry labelled with that entry, then
 * attaches a selection listener.
 */
package app.changebg.edit.handler

import app.background.edit.BackgroundEditActivity
import app.dispatch.ValueObserver

internal class TabsChangedObserver<T>(
    private val activity: BackgroundEditActivity,
) : ValueObserver {

    override fun onChanged(value: Any?) {
        val ids = value as List<String>
        for (id in ids) {
            val tab = activity.binding.tabBar.tabLayout.newTab()
            tab.text = id
            val layout = activity.binding.tabBar.tabLayout
            // Only the first tab added to an empty layout is selected.
            layout.addTab(tab, layout.tabCount == 0)
        }
        activity.binding.tabBar.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(activity)
        )
    }
}
