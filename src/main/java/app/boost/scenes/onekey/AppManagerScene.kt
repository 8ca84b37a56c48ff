package app.boost.scenes.onekey

import android.content.Context
import app.common.util.text.codec.StringDecoder
import app.router.core.impl.launcher.AppRouter
import app.scenes.lib.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.SceneItem
import strings.codec.TextDecoder

/**
 * 应用管理场景
 */
class AppManagerScene : SceneLandingHelper() {

    override fun isPermissionRequired(): Boolean {
        return true
    }

    override fun getWarningIcon(): Int {
        return DrawableIds.scenes_app_manager_icon
    }

    override fun openScene(context: Context): Boolean {
        return try {
            onOpen()
            AppRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 3)).navigation()
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            sceneType = 20,
            premissionImageFolderName = StringDecoder.decode(byteArrayOf(), 165),
            lottieFolderName = TextDecoder.decode(byteArrayOf(), 18),
            realImageFolderName = TextDecoder.decode(byteArrayOf(), 87),
            completeImageFolderName = TextDecoder.decode(byteArrayOf(), 203),
            title = StringDecoder.decode(byteArrayOf(), 149),
            premissionTitle = TextDecoder.decode(byteArrayOf(), 219),
            desc = StringDecoder.decode(byteArrayOf(), 130),
            completeTitle = StringDecoder.decode(byteArrayOf(), 7)
        )
    }
}
