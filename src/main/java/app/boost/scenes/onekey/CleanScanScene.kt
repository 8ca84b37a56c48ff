/*
 * Defines a scene that keeps its parent's behaviour but opens its own route and supplies its own
 * scene item, with id 17.
 */
package app.boost.scenes.onekey

import android.content.Context
import app.scenes.model.SceneItem
import app.clicks.RouterHelper
import app.text.decode.core.impl.TextDecoder
import guard.strings.StringDecoder

class CleanScanScene : QqCacheCleanScene() {
    override fun openScene(context: Context) : Boolean{
        // The launch is recorded after navigation, and true is returned whatever the router does.
        RouterHelper.navigateTo(context, TextDecoder.decode(byteArrayOf(), 195))
        recordLaunch()
        return true
    }

    override fun createSceneInfo(): SceneItem = SceneItem(
        17,
        StringDecoder.decode(byteArrayOf(), 134),
        TextDecoder.decode(byteArrayOf(), 147),
        StringDecoder.decode(byteArrayOf(), 68),
        "",
        StringDecoder.decode(byteArrayOf(), 128),
        TextDecoder.decode(byteArrayOf(), 72),
        TextDecoder.decode(byteArrayOf(), 192),
        StringDecoder.decode(byteArrayOf(), 196)
    )
}
