/*
 * Describes a landing scene that needs permission and shows a warning icon. It builds a scene item
 * with id 20 and eight decoded strings. Opening it records the launch and then routes with ARouter
 * to a decoded path.
 */
package app.boost.scenes.onekey

import android.content.Context
import app.common.util.text.codec.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.scenes.DrawableIds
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
        // Any exception from recording or routing is caught and reported as false rather than
        // propagated to the caller.
        return try {
            // Recording happens before navigation, so a launch is counted even if the routing call
            // then throws.
            recordLaunch()
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 3)).navigation()
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            20,
            StringDecoder.decode(byteArrayOf(), 165),
            TextDecoder.decode(byteArrayOf(), 18),
            TextDecoder.decode(byteArrayOf(), 87),
            TextDecoder.decode(byteArrayOf(), 203),
            StringDecoder.decode(byteArrayOf(), 149),
            TextDecoder.decode(byteArrayOf(), 219),
            StringDecoder.decode(byteArrayOf(), 130),
            StringDecoder.decode(byteArrayOf(), 7)
        )
    }
}
