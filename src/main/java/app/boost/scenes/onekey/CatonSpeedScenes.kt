/*
 * Configures a guided landing scene by overriding SceneLandingHelper hooks for its warning icon,
 * an action group, a resource descriptor, excluded scene ids and scene info. The action group
 * holds three suspending handlers: the first two start a scan through the shared ScanExecutor, and
 * all three then wait 700 ms and return true. Displayed text comes from StringDecoder and
 * ByteDecoder calls.
 */
package app.boost.scenes.onekey

import android.graphics.Color
import app.apk.AppState as ScanRule
import app.apk.CameraPresenter as ScanRuleAlt
import app.base.util.codec.ByteDecoder
import app.scenes.DrawableIds
import app.junk.clean.DocumentDeleter as ScanConfig
import app.junk.clean.ScanExecutor
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import strings.StringDecoder

/**
 * <p>
 * 卡顿加速
 * </p>
 */
class CatonSpeedScenes : SceneLandingHelper() {

    override fun getWarningIcon(): Int {
        return DrawableIds.ic_slowoptimization_function
    }

    override fun getExtraConfig(): ItemGroup {
        return ItemGroup(
            StringDecoder.decode(byteArrayOf(), 44), "",
            arrayListOf(
                ActionHandler(StringDecoder.decode(byteArrayOf(), 215)) {
                    // Scans a one-item ScanRule list with limit 16 and no listener. The completion
                    // callback is empty, so this block never reads the scan result and returns
                    // true after the delay.
                    val scanners = ArrayList<ScanRule>()
                    scanners.add(ScanRule())
                    val builder = ScanConfig.Builder()
                    builder.setLimit(16)
                    builder.setItems(scanners)
                    builder.listener = null
                    ScanExecutor.instance.scan(ScanConfig(builder)) {}
                    delay(700)
                    true
                },
                ActionHandler(StringDecoder.decode(byteArrayOf(), 183)) {
                    // Same steps as the first handler, but with a ScanRuleAlt item and limit 1.
                    val scanners = ArrayList<ScanRuleAlt>()
                    scanners.add(ScanRuleAlt())
                    val builder = ScanConfig.Builder()
                    builder.setLimit(1)
                    builder.setItems(scanners)
                    builder.listener = null
                    ScanExecutor.instance.scan(ScanConfig(builder)) {}
                    delay(700)
                    true
                },
                ActionHandler(StringDecoder.decode(byteArrayOf(), 176)) {
                    // No work is done here, only the 700 ms wait shared by the other steps.
                    delay(700)
                    true
                }
            ))
    }

    override fun buildConfig(): ResourceDescriptor {
        // The three GridCell values are contiguous ranges, 0–40, 40–80 and 80–94, each starting
        // where the previous one ends.
        return ResourceDescriptor(
            "",
            StringDecoder.decode(byteArrayOf(), 101),
            GridCell(0, 40),
            GridCell(40, 80),
            GridCell(80, 94)
        )
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        // Extends the parent's list in place rather than replacing it; addAll does not remove
        // duplicates.
        return super.getExcludedSceneIds().apply {
            addAll(
                listOf(
                    16,
                    10,
                    1,
                    8
                )
            )
        }
    }

    override fun createSceneInfo(): SceneItem {
        // The fourth argument depends on isPlaceHolderEnable. Color.parseColor throws
        // IllegalArgumentException if the decoded string is not a valid color.
        return SceneItem(
            16,
            ByteDecoder.decode(byteArrayOf(), 62),
            StringDecoder.decode(byteArrayOf(), 251),
            if (ScenesManager.instance.isPlaceHolderEnable) StringDecoder.decode(byteArrayOf(), 33) else ByteDecoder.decode(byteArrayOf(), 233),
            "",
            ByteDecoder.decode(byteArrayOf(), 13),
            ByteDecoder.decode(byteArrayOf(), 137),
            ByteDecoder.decode(byteArrayOf(), 233),
            StringDecoder.decode(byteArrayOf(), 25),
            hint = getContent(
                ByteDecoder.decode(byteArrayOf(), 62),
                StringDecoder.decode(byteArrayOf(), 220),
                Color.parseColor(ByteDecoder.decode(byteArrayOf(), 158)),
                30
            )
        )
    }
}
