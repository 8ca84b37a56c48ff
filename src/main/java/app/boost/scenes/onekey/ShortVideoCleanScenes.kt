/*
 * Sets up a cleaning landing scene in the CLEANER category, with layout cells, a warning icon,
 * three timed action steps, the scene item and a list of excluded scene ids. getExtraConfig writes
 * into sceneInfo.detail, so sceneInfo must already exist when it runs. All visible text comes from
 * the two decoders. When the scenes manager reports placeholders enabled, the size texts become
 * fixed decoded strings instead of buildSizeLabel results built from random values.
 */
package app.boost.scenes.onekey

import app.base.util.text.codec.TextDecoder
import app.scenes.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.ItemGroup
import app.scenes.model.GridCell
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import common.text.StringDecoder
import kotlinx.coroutines.delay

class ShortVideoCleanScenes : SceneLandingHelper() {

    override fun buildConfig(): ResourceDescriptor {
        return ResourceDescriptor(
            "",
            TextDecoder.decode(byteArrayOf(), 200),
            null,
            GridCell(0, 100),
            GridCell(100, 151)
        )
    }

    override fun getWarningIcon(): Int = DrawableIds.ic_hortvideo_function

    override fun getExtraConfig(): ItemGroup {
        val commonActions = ArrayList<ActionHandler>()
        // Each step only waits briefly and then reports success.
        commonActions.apply {
            add(ActionHandler(StringDecoder.decode(byteArrayOf(), 16)) {
                delay(700)
                return@ActionHandler true
            })

            add(ActionHandler(TextDecoder.decode(byteArrayOf(), 122)) {
                delay(700)
                return@ActionHandler true
            })
            add(ActionHandler(TextDecoder.decode(byteArrayOf(), 151)) {
                delay(700)
                return@ActionHandler true
            })
        }

        // With placeholders off, the detail gets a new random second argument on each call,
        // anywhere from 400 to 700 inclusive, so it can change between calls.
        sceneInfo.detail = (
            if (ScenesManager.getInstance().isPlaceHolderEnable)
                StringDecoder.decode(byteArrayOf(), 143)
            else buildSizeLabel(0L, (400L..700L).random())
        )

        return ItemGroup(TextDecoder.decode(byteArrayOf(), 64), "", commonActions)
    }

    override fun createSceneInfo(): SceneItem {
        val title = StringDecoder.decode(byteArrayOf(), 110)
        val talk = TextDecoder.decode(byteArrayOf(), 1)
        val desc = StringDecoder.decode(byteArrayOf(), 145)
        val btnTxt = StringDecoder.decode(byteArrayOf(), 213)
        val hint = StringDecoder.decode(byteArrayOf(), 156)
        // shl 10 multiplies by 1024, so the first random value falls between 409600 (400 shl 10)
        // and 716800 (700 shl 10).
        val subTitle =
            if (
                ScenesManager.getInstance().isPlaceHolderEnable
            ) StringDecoder.decode(byteArrayOf(), 52)
            else buildSizeLabel(((400L shl 10)..(700L shl 10)).random(), (400L..700L).random())
        val iconName = StringDecoder.decode(byteArrayOf(), 227)
        val category = SceneCategory.CLEANER
        val sceneJson = StringDecoder.decode(byteArrayOf(), 42)

        // The id 24 is also the first id that getExcludedSceneIds appends.
        return SceneItem(
            24,
            title,
            talk,
            desc,
            "",
            btnTxt,
            hint,
            subTitle,
            iconName,
            category = category,
            hint = sceneJson
        )
    }

    /**
     * The ids are appended to the list the base class returns, so its entries are kept, and addAll
     * does not drop ids that are already there.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val ignoredIds = super.getExcludedSceneIds()
        ignoredIds.addAll(
            listOf(
                24,
                1,
                10,
                8,
                16
            )
        )
        return ignoredIds
    }

    override fun isPermissionRequired(): Boolean {
        return true
    }
}
