package app.manager.appsize

import android.widget.RadioGroup
import app.R
import app.codec.ByteTextDecoder
import app.manager.AppManagerActivity
import app.protect.strings.StringCodec

// Applies the option picked in the popup's radio group for the given key, then closes the popup.
class RadioChoiceListener(val host: AppManagerActivity, val optionKey: String) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        host.viewModel.checkedStates.currentValue()?.clear()
        if (checkedId == R.id.btnOne) {
            if (optionKey == StringCodec.decode(byteArrayOf(), 20)) {
                app.ConstantObject.logEvent(StringCodec.decode(byteArrayOf(), 62))
                host.viewModel.applySortMode(1, true)
            } else if (optionKey == ByteTextDecoder.decode(byteArrayOf(), 104)) {
                app.ConstantObject.logEvent(ByteTextDecoder.decode(byteArrayOf(), 3))
                host.viewModel.applySortMode(3, true)
            } else if (optionKey == StringCodec.decode(byteArrayOf(), 248)) {
                app.ConstantObject.logEvent(ByteTextDecoder.decode(byteArrayOf(), 58))
                host.viewModel.applySortMode(5, true)
            }
            host.popupWindow?.dismiss()
        } else if (checkedId == R.id.btnTwo) {
            if (optionKey == ByteTextDecoder.decode(byteArrayOf(), 248)) {
                app.ConstantObject.logEvent(StringCodec.decode(byteArrayOf(), 47))
                host.viewModel.applySortMode(2, true)
            } else if (optionKey == StringCodec.decode(byteArrayOf(), 82)) {
                app.ConstantObject.logEvent(ByteTextDecoder.decode(byteArrayOf(), 3))
                host.viewModel.applySortMode(4, true)
            } else if (optionKey == ByteTextDecoder.decode(byteArrayOf(), 187)) {
                app.ConstantObject.logEvent(StringCodec.decode(byteArrayOf(), 78))
                host.viewModel.applySortMode(6, true)
            }
            host.popupWindow?.dismiss()
        }
    }
}
