/*
 * Click handler that dispatches two events, then shows an ad through the host's fragment manager
 * with a callback that wraps this handler in a lifecycle-scope lambda.
 */
package app.changebg.edit.handler

import android.view.View
import app.ad.callback.AdLoader
import app.proxy.cache.EventDispatcher
import app.util.crypto.text.codec.StringCipher
import app.background.edit.BackgroundEditActivity
import kotlin.jvm.internal.Lambda
import support.text.StringDecoder

class OpenDialogLambda(val host: BackgroundEditActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        EventDispatcher.dispatch(StringCipher.decode(byteArrayOf(), 139))
        EventDispatcher.dispatch(StringCipher.decode(byteArrayOf(), 75))
        // The callback chain receives this handler itself, not the clicked view.
        AdLoader.showAd(StringDecoder.decode(byteArrayOf(), 206), host.supportFragmentManager, callback = AdLoadedConsumer<Any>(LifecycleScopeLambda(this)))
    }
}
