/*
 * Stores the toggled checkbox state under the package name of the app at this row's position, then
 * has the adapter recompute the selected size.
 */
package app.cleanup.appmanager.ui

import android.widget.CompoundButton

class CheckedChangeListener(
    @JvmField val owner: AppListAdapter,
    @JvmField val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        owner.appState.checkedStates[owner.apps.elementAt(position).packageName] = isChecked
        owner.calculateSelectedSize()
    }
}
