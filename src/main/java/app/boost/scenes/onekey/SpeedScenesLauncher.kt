/*
 * Opens a scene with id 18 once storage access is granted. On scoped storage it asks through
 * requestAccess, and otherwise through checkAndRequest. Only when the callback reports true does
 * it route with ARouter and then call recordLaunch.
 */
package app.boost.scenes.onekey

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.SceneItem
import app.storage2.isScopedStorage
import app.storage2.requestAccess
import com.util.text.codec.runtime.StringDecoder
import runtime.strings.StringTable

open class SpeedScenesLauncher : SceneLandingHelper() {
    /**
     * Returns true whatever the callback later reports. If access is denied, nothing navigates and
     * no launch is recorded.
     */
    override fun openScene(activityContext: Context): Boolean {
        if (isScopedStorage()) {
            // The title from sceneInfo is passed to the request. Each branch builds its route from
            // its own decoded string.
            requestAccess(activityContext, sceneInfo.title) {
                if (it) {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 135))
                        .navigation()
                    // Recording happens after navigation is started, only in the granted branch.
                    recordLaunch()
                }
            }
        } else {
            checkAndRequest(activityContext) {
                if (it) {
                    ARouter.getInstance().build(StringTable.decode(byteArrayOf(), 102))
                        .navigation()
                    recordLaunch()
                }
            }
        }

        return true
    }

    override fun createSceneInfo(): SceneItem = SceneItem(
        18,
        StringDecoder.decode(byteArrayOf(), 103),
        StringTable.decode(byteArrayOf(), 41),
        if (ScenesManager.instance.isPlaceHolderEnable)
            StringTable.decode(byteArrayOf(), 73) else StringTable.decode(byteArrayOf(), 75),  //功能名称
        "",
        StringDecoder.decode(byteArrayOf(), 86),
        StringTable.decode(byteArrayOf(), 113),
        "",
        StringDecoder.decode(byteArrayOf(), 75)
    )
}
