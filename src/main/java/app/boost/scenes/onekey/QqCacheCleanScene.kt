/*
 * Describes a QQ cache-clean landing scene. Its extra config is a group of three steps, and each
 * step waits 700 ms and then reports success. getExtraConfig fills the shared cleanItems list
 * once, so later calls reuse the same handlers. showLanding shows no landing UI: it invokes the
 * optional finishCallback and finishes the activity. The same callback is also handed to the scene
 * item.
 */
package app.boost.scenes.onekey

import app.common.util.text.codec.StringDecoder
import app.scenes.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import strings.codec.TextDecoder

/**
 * QQ缓存清理场景
 */
open class QqCacheCleanScene(
    private val finishCallback: (() -> Unit)? = null
) : SceneLandingHelper() {

    override fun getExtraConfig(): ItemGroup? {
        // The emptiness check stops repeated calls from appending duplicates. Because the list is
        // public and mutable, clearing it elsewhere makes the next call rebuild all three
        // handlers.
        if (cleanItems.isEmpty()) {
            cleanItems.add(
                ActionHandler(StringDecoder.decode(byteArrayOf(), 31)) {
                    // Suspends for 700 ms, so the three steps take about 2.1 s in total when run
                    // one after another.
                    delay(700)
                    true
                }
            )
            cleanItems.add(
                ActionHandler(TextDecoder.decode(byteArrayOf(), 176)) {
                    delay(700)
                    true
                }
            )
            cleanItems.add(
                ActionHandler(StringDecoder.decode(byteArrayOf(), 172)) {
                    delay(700)
                    true
                }
            )
        }

        // A new group is built on each call, but it wraps the same list instance, so later changes
        // to cleanItems show in every group returned.
        return ItemGroup(
            StringDecoder.decode(byteArrayOf(), 78),
            "",
            cleanItems
        )
    }

    override fun getWarningIcon(): Int {
        return DrawableIds.ic_qq_function
    }


    override fun isPermissionRequired(): Boolean {
        return true
    }

    override fun buildConfig(): ResourceDescriptor {
        return ResourceDescriptor(
            "",
            TextDecoder.decode(byteArrayOf(), 19),
            null,
            GridCell(0, 108),
            GridCell(108, 168)
        )
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            101,
            TextDecoder.decode(byteArrayOf(), 108),
            StringDecoder.decode(byteArrayOf(), 172),
            StringDecoder.decode(byteArrayOf(), 156),
            "",
            TextDecoder.decode(byteArrayOf(), 27),
            TextDecoder.decode(byteArrayOf(), 42),
            StringDecoder.decode(byteArrayOf(), 181),
            "",
            items = finishCallback
        )
    }

    override fun showLanding(
        activity: androidx.fragment.app.FragmentActivity,
        adContainer: android.view.ViewGroup,
        style: ScenesLandingStyle
    ) {
        // The callback runs before finish, so it still sees a live activity; a null callback is
        // simply skipped.
        finishCallback?.invoke()
        activity.finish()
    }

    /**
     * Filled lazily by getExtraConfig, it holds the three step handlers in insertion order.
     */
    val cleanItems = mutableListOf<ActionHandler>()
}
