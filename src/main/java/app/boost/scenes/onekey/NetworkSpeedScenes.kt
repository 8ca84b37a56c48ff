/*
 * A landing scene that fills in the hooks of SceneLandingHelper with fixed data: a drawable icon,
 * a resource descriptor of three grid cells, a group of three timed actions, an extended exclusion
 * list and the scene item itself. Each value is built anew on every call, and the strings come
 * from decoding calls.
 */
package app.boost.scenes.onekey

import app.scenes.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.util.string.codec.core.StringDecoder
import app.util.text.builder.TextBuilderUtil
import kotlinx.coroutines.delay
import strings.codec.KeyedDecoder

/**
 * 联网加速场景
 */
class NetworkSpeedScenes : SceneLandingHelper() {

    override fun getWarningIcon(): Int {
        return DrawableIds.ic_networkacceleration_function
    }

    override fun buildConfig(): ResourceDescriptor {
        // The three GridCell ranges are contiguous: each one starts where the previous one ends
        // (0–40, 40–120, 120–151).
        return ResourceDescriptor(
            "",
            StringDecoder.decode(byteArrayOf(), 28),
            GridCell(0, 40),
            GridCell(40, 120),
            GridCell(120, 151)
        )
    }

    override fun getExtraConfig(): ItemGroup {
        return ItemGroup(
            StringDecoder.decode(byteArrayOf(), 242),
            "",
            ArrayList<ActionHandler>().apply {
                // Each handler suspends for 700 ms and then returns true, so the three together
                // take about 2.1 s if run one after another.
                add(ActionHandler(KeyedDecoder.decode(byteArrayOf(), 148)) {
                    delay(700)
                    true
                })
                add(ActionHandler(KeyedDecoder.decode(byteArrayOf(), 89)) {
                    delay(700)
                    true
                })
                add(ActionHandler(KeyedDecoder.decode(byteArrayOf(), 166)) {
                    delay(700)
                    true
                })
            }
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Appends to the parent's list instead of replacing it, so the inherited exclusions are
        // kept; addAll does not drop duplicates.
        return super.getExcludedSceneIds().apply {
            addAll(listOf(4, 9))
        }
    }

    override fun createSceneInfo(): SceneItem {
        // The id 4 equals one of the ids added to the exclusion list above.
        return SceneItem(
            4,
            KeyedDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(byteArrayOf(), 228),
            KeyedDecoder.decode(byteArrayOf(), 38),
            "",
            StringDecoder.decode(byteArrayOf(), 11),
            KeyedDecoder.decode(byteArrayOf(), 80),
            TextBuilderUtil.appendDecoded(
                byteArrayOf(),
                47,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 71)).append((10..20).random())
            ),
            StringDecoder.decode(byteArrayOf(), 87),
            hint = KeyedDecoder.decode(byteArrayOf(), 138)
        )
    }

}
