package app.console.ui

import android.widget.CompoundButton
import app.lib.data.store.local.prefs.FlagStore
import app.ad.splash.ConstantStrings

object ToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        with(ConstantStrings) { FlagStore.putFlag(thirdText, isChecked) }
    }
}
