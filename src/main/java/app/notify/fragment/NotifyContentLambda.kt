package app.notify.fragment

import app.permission.Log2
import app.text.codec.core.impl.TextDecoder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment
import lib.strings.StringDecoder

class NotifyContentLambda(@JvmField val fragment: NotifyContentFragment) :
    (Int) -> Unit {
    override fun invoke(count: Int) {
        Log2.logWarning(StringDecoder.decode(byteArrayOf(), 148), TextDecoder.decode(byteArrayOf(), 124) + count)
        fragment.contentModel.cleanButtonState.setValue(true)
    }
}
