package app.changebg.edit.handler

import android.view.View
import app.ad.dialog.AdDialogs
import app.proxy.cache.EventDispatcher
import app.util.crypto.text.codec.StringCipher
import app.background.edit.BackgroundEditActivity
import kotlin.jvm.internal.Lambda
import support.text.StringDecoder

class OpenDialogLambda(private val host: BackgroundEditActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        EventDispatcher.logEvent(StringCipher.decode(byteArrayOf(), 139))
        EventDispatcher.logEvent(StringCipher.decode(byteArrayOf(), 75))
        AdDialogs.showDialog(StringDecoder.decode(byteArrayOf(), 206), host.supportFragmentManager, callback = AdLoadedConsumer(LifecycleScopeLambda(this)))
    }
}
