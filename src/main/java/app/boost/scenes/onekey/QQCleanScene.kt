/*
 * Decides whether a cleaning scene is shown, and fills its hint and detail text from a storage
 * scan. onSceneResult launches a coroutine that runs the scan and adds up the total size and the
 * entry count. It marks the scene dismissed when a check fails or the total is small, styles the
 * size inside the hint, and then invokes the callback. openScene navigates only after
 * checkAndRequest reports success.
 */
package app.boost.scenes.onekey

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.scenes.DrawableIds
import app.scenes.model.SceneItem
import app.scenes.guide.SceneLandingHelper
import app.clicks.RouterHelper
import app.net.interceptor.ClientFactory
import app.junk.clean.ScanExecutor
import app.storage.util.ScopeHelper
import app.base.format.SizeFormatter
import app.text.decode.core.impl.TextDecoder
import app.text.span.core.TextHelper
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import guard.strings.StringDecoder
import kotlin.random.Random

class QQCleanScene : SceneLandingHelper() {

    init {
        (400..700).random(Random)
    }

    override fun onSceneResult(callback: (() -> Unit)?) {
        var totalSize = 0L
        var count = 0L
        ScopeHelper.launch {
            // The lambda runs once per scanned section, adding its offset to the size total and
            // its entries to the count; null items or entries add 0.
            ScanExecutor.instance.scan(ClientFactory.createPooledClient(ClientFactory, highCapacity = true)) { section ->
                totalSize += section.offset
                count += section.items?.sumOf { it.entries?.size ?: 0 }?: 0
            }

            // Both checks only set dismissed, so the hint and detail are still built and the
            // callback still runs.
            if (!hasInstalledApp(4)) {
               dismissed = true
            }

            // Too little to clean: hide the scene
            if (totalSize <= 1024000L) {
                // The limit is inclusive: 1,024,000 bytes or less hides the scene, and 1,024,001
                // keeps it.
                dismissed = true
            }

            val sizeWithUnit = SizeFormatter.getSizeValue(totalSize) + SizeFormatter.getSizeUnit(totalSize)
            // With a zero total the hint is a fixed text without the size; otherwise the formatted
            // size is inserted while building the text.
            val warningPortion = if (totalSize == 0L) {
                StringDecoder.decode(byteArrayOf(), 93)
            } else {
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 246, builder, sizeWithUnit)
                TextHelper.buildDecoded(byteArrayOf(), 21, builder)
            }

            sceneInfo.hint = SpannableString(warningPortion).apply {
                val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 180))
                // A parsed colour of 0 skips all styling; Color.parseColor throws on an
                // unparseable string.
                if (color != 0) {
                    // If the size text is absent from the hint, as can happen in the zero case, no
                    // spans are set.
                    val sizeIndex = warningPortion.indexOf(sizeWithUnit)
                    if (sizeIndex >= 0) {
                        // The size text is enlarged to 30 dip, then coloured and made bold over
                        // the same range.
                        setSpan(AbsoluteSizeSpan(30, true), sizeIndex, sizeIndex + sizeWithUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        TextHelper.setColorSpan(color, this, sizeIndex, sizeIndex + sizeWithUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        TextHelper.setStyleSpan(Typeface.BOLD, this, sizeIndex, sizeIndex + sizeWithUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            // In placeholder mode a fixed text replaces the computed size and count label.
            sceneInfo.detail = if (ScenesManager.getInstance().isPlaceHolderEnable){
                StringDecoder.decode(byteArrayOf(), 224)
            } else {
                buildSizeLabel(totalSize, count)
            }

            callback?.invoke()
        }
    }


    override fun openScene(context: Context): Boolean {
        // Navigation and recordLaunch happen only if the request callback passes true.
        checkAndRequest(context) {
            if (it) {
                RouterHelper.navigateWithCallback(context, TextDecoder.decode(byteArrayOf(), 105), PostcardConfigurer)
                recordLaunch()
            }
        }
        // Returns true immediately, before the permission result is known.
        return true
    }

    override fun getWarningIcon(): Int = DrawableIds.ic_qq_function

    override fun getExcludedSceneIds(): MutableList<Int> {
            // The parent's list is extended in place; ids that are already present are added
            // again.
            val list = super.getExcludedSceneIds()
            list.addAll(listOf(25, 101, 1, 10, 8, 16))
            return list
        }

    override fun createSceneInfo(): SceneItem = SceneItem(
        25,
        TextDecoder.decode(byteArrayOf(), 144),
        StringDecoder.decode(byteArrayOf(), 158),
        TextDecoder.decode(byteArrayOf(), 118),
        "",
        TextDecoder.decode(byteArrayOf(), 198),
        StringDecoder.decode(byteArrayOf(), 238),
        "",
        TextDecoder.decode(byteArrayOf(), 107),
        category = SceneCategory.CLEANER
    )

    override fun isPermissionRequired(): Boolean = true
}
