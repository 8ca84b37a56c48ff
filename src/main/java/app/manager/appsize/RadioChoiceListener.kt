/*
 * Maps the checked radio button and the key given at construction to one of six view-model flags.
 * btnOne sets flag 1, 3 or 5, and btnTwo sets flag 2, 4 or 6, depending on which decoded string
 * the key equals. Each match logs an event before setting its flag.
 */
package app.manager.appsize

import android.widget.RadioGroup
import app.R
import app.codec.ByteTextDecoder
import app.manager.AppManagerActivity
import app.analytics.EventLogger
import app.protect.strings.StringCodec

// Applies the option picked in the popup's radio group for the given key, then closes the popup.
class RadioChoiceListener(val host: AppManagerActivity, val optionKey: String) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Runs before the id check, so any selection clears the loading flags; a null value clears
        // nothing.
        host.viewModel.loadingFlags.value?.clear()
        // Ids other than btnOne and btnTwo change nothing more and leave the popup open.
        if (checkedId == R.id.btnOne) {
            // Keys are tested in order and the first match wins; a key matching none sets no flag.
            if (optionKey == StringCodec.decode(byteArrayOf(), 20)) {
                EventLogger.logView(StringCodec.decode(byteArrayOf(), 62))
                host.viewModel.updateFlag(1, true)
            } else if (optionKey == ByteTextDecoder.decode(byteArrayOf(), 104)) {
                EventLogger.logView(ByteTextDecoder.decode(byteArrayOf(), 3))
                host.viewModel.updateFlag(3, true)
            } else if (optionKey == StringCodec.decode(byteArrayOf(), 248)) {
                EventLogger.logView(ByteTextDecoder.decode(byteArrayOf(), 58))
                host.viewModel.updateFlag(5, true)
            }
            // Dismisses even when no key matched; a null popupWindow is skipped.
            host.popupWindow?.dismiss()
        } else if (checkedId == R.id.btnTwo) {
            if (optionKey == ByteTextDecoder.decode(byteArrayOf(), 248)) {
                EventLogger.logView(StringCodec.decode(byteArrayOf(), 47))
                host.viewModel.updateFlag(2, true)
            } else if (optionKey == StringCodec.decode(byteArrayOf(), 82)) {
                EventLogger.logView(ByteTextDecoder.decode(byteArrayOf(), 3))
                host.viewModel.updateFlag(4, true)
            } else if (optionKey == ByteTextDecoder.decode(byteArrayOf(), 187)) {
                EventLogger.logView(StringCodec.decode(byteArrayOf(), 78))
                host.viewModel.updateFlag(6, true)
            }
            host.popupWindow?.dismiss()
        }
    }
}
