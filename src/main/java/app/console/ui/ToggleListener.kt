/*
 * Saves the switch position as a boolean under ConstantStrings.thirdText in FlagStore. Each toggle
 * overwrites the previous value.
 */
package app.console.ui

import android.widget.CompoundButton
import app.base.lib.core.prefs.PrefStore as FlagStore
import app.ad.splash.ConstantStrings

object ToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(ConstantStrings) { FlagStore.putBoolean(thirdText, isChecked) }
    }
}
