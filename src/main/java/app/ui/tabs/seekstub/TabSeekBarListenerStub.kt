/*
 * A BaseViewModel2 subclass whose companion initializer calls StringCodec.decode once when the
 * class initializes.
 */
package app.ui.tabs.seekstub

import app.text.StringCodec
import app.ui.base2.BaseViewModel2

class TabSeekBarListenerStub: BaseViewModel2() {
    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 167)
        }
    }
}
