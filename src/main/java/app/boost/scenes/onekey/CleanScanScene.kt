package app.boost.scenes.onekey

import android.content.Context
import app.scenes.model.SceneItem
import app.clicks.RouterHelper
import app.text.decode.core.impl.TextDecoder
import guard.strings.StringDecoder

class CleanScanScene : QqCacheCleanScene() {
    override fun openScene(context: Context) : Boolean{
        RouterHelper.navigateTo(context, TextDecoder.decode(byteArrayOf(), 195))
        onSceneOpened()
        return true
    }

    override fun createSceneInfo(): SceneItem = SceneItem(
        id = 17,
        title = StringDecoder.decode(byteArrayOf(), 134),
        description = TextDecoder.decode(byteArrayOf(), 147),
        buttonText = StringDecoder.decode(byteArrayOf(), 68),
        tag = "",
        warning = StringDecoder.decode(byteArrayOf(), 128),
        detail = TextDecoder.decode(byteArrayOf(), 72),
        hint = TextDecoder.decode(byteArrayOf(), 192),
        ruleKey = StringDecoder.decode(byteArrayOf(), 196)
    )
}
