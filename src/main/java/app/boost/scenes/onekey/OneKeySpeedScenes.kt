/*
 * Configures a landing scene with a warning icon, a titled group of three actions, a list of
 * excluded scene ids and a scene description with id 27. Of the three actions, only the first does
 * work, around a background-app kill; the other two just pause before reporting true.
 */
package app.boost.scenes.onekey

import android.app.ActivityManager
import app.common.text.codec.core.StringDecoder
import app.scenes.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.ItemGroup
import app.scenes.model.SceneItem
import app.support.ActivityLayoutUtils as ProcessUtils
import kotlinx.coroutines.delay
import shared.strings.TextDecoder

class OneKeySpeedScenes : SceneLandingHelper() {

    override fun getWarningIcon(): Int = DrawableIds.ic__mobilacceleration_function

    override fun getExtraConfig(): ItemGroup {
        return ItemGroup(
            TextDecoder.decode(byteArrayOf(), 132),
            "",
            mutableListOf(
                ActionHandler(
                    TextDecoder.decode(byteArrayOf(), 110),
                    {
                        // Reads the memory info, kills background apps, then reads the memory info
                        // again; the lambda then returns true.
                        ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
                        ProcessUtils.killBackgroundApps()
                        ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
                        true
                    }
                ),
                ActionHandler(
                    StringDecoder.decode(byteArrayOf(), 119),
                    {
                        // This handler and the next only suspend for 700 ms and return true, so
                        // the action lambdas must run inside a coroutine.
                        delay(700)
                        true
                    }
                ),
                ActionHandler(
                    StringDecoder.decode(byteArrayOf(), 226),
                    {
                        delay(700)
                        true
                    }
                )
            )
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Appends 27, 12 and 26 to the parent's list, so this scene's own id 27 is excluded as
        // well.
        return super.getExcludedSceneIds().apply { addAll(listOf(
            27, 12, 26
        )) }
    }

    /**
     * Builds the scene description with id 27 followed by eight decoded strings.
     */
    override fun createSceneInfo() =
        SceneItem(
            27,
            StringDecoder.decode(byteArrayOf(), 206),
            TextDecoder.decode(byteArrayOf(), 156),
            StringDecoder.decode(byteArrayOf(), 27),
            StringDecoder.decode(byteArrayOf(), 153),
            StringDecoder.decode(byteArrayOf(), 228),
            TextDecoder.decode(byteArrayOf(), 11),
            StringDecoder.decode(byteArrayOf(), 216),
            TextDecoder.decode(byteArrayOf(), 151)
        )
}
