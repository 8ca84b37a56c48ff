package app.boost.scenes.onekey

import android.app.ActivityManager
import app.common.text.codec.core.StringDecoder
import app.scenes.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.ItemGroup
import app.scenes.model.SceneItem
import app.support.ProcessUtils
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
                    label = TextDecoder.decode(byteArrayOf(), 110),
                    handler = {
                        ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
                        ProcessUtils.killBackgroundApps()
                        ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
                        true
                    }
                ),
                ActionHandler(
                    label = StringDecoder.decode(byteArrayOf(), 119),
                    handler = {
                        delay(700)
                        true
                    }
                ),
                ActionHandler(
                    label = StringDecoder.decode(byteArrayOf(), 226),
                    handler = {
                        delay(700)
                        true
                    }
                )
            )
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply { addAll(listOf(
            27, 12, 26
        )) }
    }

    override fun createSceneInfo() =
        SceneItem(
            sceneId = 27,
            title = StringDecoder.decode(byteArrayOf(), 206),
            description = TextDecoder.decode(byteArrayOf(), 156),
            extraDesc = StringDecoder.decode(byteArrayOf(), 27),
            img = StringDecoder.decode(byteArrayOf(), 153),
            buttonText = StringDecoder.decode(byteArrayOf(), 228),
            returnText = TextDecoder.decode(byteArrayOf(), 11),
            warningTitle = StringDecoder.decode(byteArrayOf(), 216),
            warningDesc = TextDecoder.decode(byteArrayOf(), 151)
        )
}
