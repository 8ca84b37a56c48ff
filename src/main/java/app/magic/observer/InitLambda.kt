/*
 * Logs one decoded string as an error through EventDispatcher, then shows another decoded string
 * as a face tip.
 */
package app.magic.observer

import app.camera.config.FaceConfig
import app.proxy.cache.EventDispatcher
import app.strings.StringDecoder

internal object InitLambda : () -> Unit {
    override fun invoke() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 139))
        FaceConfig.showFaceTip(StringDecoder.decode(byteArrayOf(), 209))
    }
}
