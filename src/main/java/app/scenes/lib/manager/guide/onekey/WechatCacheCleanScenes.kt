/*
 * Defines a one-key cache-clean scene for the shared landing helper. It supplies a scene item that
 * carries the optional callback, a group of three timed tasks, a warning icon and a resource
 * descriptor. The tasks field holds the handlers, and getExtraConfig fills it on the first call,
 * so later calls reuse the same three handlers. Showing the landing runs the callback and then
 * closes the activity, without drawing into the given group.
 */
package app.scenes.lib.manager.guide.onekey

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.scenes.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.util.text.codec.core.StringCodec
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import strings.cipher.StringCipher

/**
 * The callback may be null; it is passed into the scene item and runs from showLanding only when
 * it is present.
 */
class WechatCacheCleanScenes(val callback: (() -> Unit)?): SceneLandingHelper() {


    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            100,
            StringCipher.decode(byteArrayOf(), 193),
            StringCodec.decode(byteArrayOf(), 217),
            StringCipher.decode(byteArrayOf(), 16),
            StringCodec.decode(byteArrayOf(), 195),
            StringCodec.decode(byteArrayOf(), 134),
            StringCipher.decode(byteArrayOf(), 35),
            StringCodec.decode(byteArrayOf(), 201),
            "",
            callback
        )
    }

    override fun isPermissionRequired() = true


    override fun getExtraConfig(): ItemGroup {
        // The task list is filled on the first request only
        if (tasks.isEmpty()) {
            tasks.add(
                ActionHandler(
                    StringCipher.decode(byteArrayOf(), 200)
                ) {
                    // Each task only waits 700 ms and then reports success, so every step of the
                    // group finishes with true.
                    delay(700)
                    true
                }
            )

            tasks.add(
                ActionHandler(
                    StringCipher.decode(byteArrayOf(), 26)
                ) {
                    delay(700)
                    true
                }
            )

            tasks.add(
                ActionHandler(
                    StringCipher.decode(byteArrayOf(), 143)
                ) {
                    delay(700)
                    true
                }
            )
        }
        // The same tasks list is returned on every call, so any later change to it shows up in
        // each group built from it.
        return ItemGroup(
            StringCodec.decode(byteArrayOf(), 76),
            "",
            tasks
        )
    }

    override fun showLanding(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // The safe call means a missing callback is skipped, but the activity still finishes
        // either way.
        getSceneInfo().items?.invoke()
        activity.finish()
    }

    override fun getWarningIcon(): Int {
        return DrawableIds.ic_wechat_function
    }

    override fun buildConfig(): ResourceDescriptor {
        return ResourceDescriptor(
            "",
            StringCipher.decode(byteArrayOf(), 34),
            null,
            GridCell(0, 0x3C),
            GridCell(0x3C, 0x72)
        )
    }

    /**
     * The isEmpty check in getExtraConfig keeps this at three entries, provided no other code adds
     * to the list.
     */
    val tasks = mutableListOf<ActionHandler>()
}
