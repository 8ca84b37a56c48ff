/*
 * Builds a storage-usage landing scene: the constructor computes the share of external storage in
 * use, `createSceneInfo` shows it as an enlarged, coloured span inside the hint text, and
 * `getExtraConfig` supplies three timed actions that run file scans and refresh the scene's detail
 * label. The scan actions share one running byte total, so later actions report sizes gathered by
 * earlier ones. The other overrides return fixed icon, layout and exclusion settings for
 * `SceneLandingHelper`.
 */
package app.boost.scenes.onekey

import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.junk.clean.DocumentDeleter
import app.junk.clean.DocumentDeleter.Builder
import app.apk.ApkItemLoader
import app.apk.CameraPresenter as PackageLoader
import app.junk.clean.ScanExecutor
import app.storage.util.ScopeHelper
import app.boost.scenes.R
import app.network.data.NetworkData
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.common.codec.text.decoder.ByteDecoder
import app.common.ui.span.TextBuilderUtil as AppTextBuilder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import support.text.StringDecoder

class PhoneSpeedScenes : SceneLandingHelper() {

    /**
     * Set once in `init` and reused by `createSceneInfo` both as text and as the span to
     * highlight, so both always agree.
     */
    private val usedPercent: String

    init {
        // Share of external storage in use, truncated to two decimals
        val path: File = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        val totalBlocks = stat.blockCount.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        val blockSize = stat.blockSize.toLong().toDouble()
        var availbyte = (1 - blockSize * availableBlocks / (totalBlocks * blockSize)) * 100
        var decimalFormat = BigDecimal(availbyte)
        var dou = decimalFormat.setScale(2, RoundingMode.DOWN).toDouble()

        usedPercent = "$dou%"
    }

    override fun getWarningIcon(): Int {
        return R.drawable.ic__mobilacceleration_function
    }

    /**
     * Each action starts its work and reports success after a fixed one-second delay, without
     * waiting for any scan it launched to finish.
     */
    override fun getExtraConfig(): ItemGroup {
        val info = NetworkData.instance.apply { loadConnectInfo() }.connectInfo.current()
        // Captured by all three lambdas, so results from both scans add into one total rather than
        // being tracked per action.
        var size = 0L
        val list = ArrayList<ActionHandler>()
        list.add(ActionHandler(ByteDecoder.decode(byteArrayOf(), 130), suspend {
            // Launched in a separate scope so the action's own timing stays one second;
            // `updateDetail` runs once the `scan` call returns inside this block.
            ScopeHelper.launch {
                ScanExecutor.instance.scan(
                    DocumentDeleter(
                        Builder().apply {
                            setLimit(1)
                            setItems(arrayListOf(PackageLoader()))
                            listener = null
                        })
                ) { totalScanSize ->
                    size += totalScanSize.offset
                }
                updateDetail(size)
            }
            delay(1000)
            true
        }))
        // Only republishes the current total, which may still be zero if the first scan has not
        // reported any results yet.
        list.add(ActionHandler(ByteDecoder.decode(byteArrayOf(), 58), suspend {
            updateDetail(size)
            delay(1000)
            true
        }))
        list.add(ActionHandler(ByteDecoder.decode(byteArrayOf(), 145), suspend {
            ScopeHelper.launch {
                ScanExecutor.instance.scan(
                    DocumentDeleter(
                        Builder().apply {
                            setLimit(8)
                            setItems(arrayListOf(ApkItemLoader()))
                            listener = null
                        })
                ) { totalScanSize ->
                    size += totalScanSize.offset
                }
                updateDetail(size)
            }
            delay(1000)
            true
        }))

        return ItemGroup(StringDecoder.decode(byteArrayOf(), 102), "", list)
    }

    /**
     * Writes into the inherited `sceneInfo`; when the placeholder flag is set the size is ignored,
     * otherwise a random value from 400 to 700 inclusive is passed alongside it.
     */
    private fun updateDetail(size: Long) {
        sceneInfo.detail =
            if (ScenesManager.getInstance().isPlaceHolderEnable) StringDecoder.decode(
                byteArrayOf(),
                247
            )
            else buildSizeLabel(size, (400L..700L).random())
    }

    override fun buildConfig(): ResourceDescriptor {
        return ResourceDescriptor(
            "",
            ByteDecoder.decode(byteArrayOf(), 34),
            null,
            GridCell(0, 60),
            GridCell(60, 117)
        )
    }

    /**
     * Extends whatever list the parent returns; `addAll` does not remove duplicates if the parent
     * already contains any of these ids.
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply {
            addAll(listOf(1, 8, 10, 16))
        }
    }

    override fun createSceneInfo(): SceneItem {
        val title = StringDecoder.decode(byteArrayOf(), 163)
        val subtitle = StringDecoder.decode(byteArrayOf(), 140)
        val actionBarTitle = StringDecoder.decode(byteArrayOf(), 153)
        val contentText = StringDecoder.decode(byteArrayOf(), 51)
        val downloadText = StringDecoder.decode(byteArrayOf(), 192)
        val scrollText = StringDecoder.decode(byteArrayOf(), 38)
        val associateName = ByteDecoder.decode(byteArrayOf(), 180)
        val content = ByteDecoder.decode(byteArrayOf(), 90) + usedPercent
        // Because `content` ends with `usedPercent`, `indexOf` finds it there unless the prefix
        // already contains the same text earlier.
        val highlight = "$usedPercent"
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 235))
        val detailText = SpannableString(content).apply {
            // `parseColor` returns 0 only for fully transparent black; in that case no spans are
            // added.
            if (highlightColor != 0) {
                val startIndex = content.indexOf(highlight)
                if (startIndex >= 0) {
                    val endIndex = highlight.length + startIndex
                    // The second argument `true` makes the size 30 dip rather than 30 pixels.
                    setSpan(AbsoluteSizeSpan(30, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    AppTextBuilder.setColorSpan(
                        highlightColor,
                        this,
                        startIndex,
                        highlight.length + startIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    AppTextBuilder.setStyleSpan(
                        1,
                        this,
                        startIndex,
                        highlight.length + startIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return SceneItem(
            1,
            title,
            subtitle,
            actionBarTitle,
            contentText,
            downloadText,
            scrollText,
            "",
            associateName,
            hint = detailText
        )
    }
}
