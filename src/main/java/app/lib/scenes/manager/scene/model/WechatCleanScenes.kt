/*
 * Builds a cleaner scene entry that scans storage and fills the scene's hint and detail text from
 * the totals of reported bytes and entries. onSceneResult runs the scan, sets dismissed when the
 * totals are too small or an installed-app check fails, highlights the size inside the hint, and
 * then calls the callback. openScene asks for permission before it navigates and records the
 * launch. createSceneInfo supplies the item with id 0x15.
 */
package app.lib.scenes.manager.scene.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.base.format.SizeFormatter
import app.net.interceptor.ClientFactory
import app.junk.clean.ScanExecutor
import app.storage.util.ScopeHelper
import app.clicks.RouterHelper
import app.scenes.DrawableIds
import app.boost.scenes.onekey.RouteArgsInitializer
import app.scenes.model.SceneItem
import app.scenes.guide.SceneLandingHelper
import app.text.codec.bytes.internal.ByteDecoder
import app.text.span.helper.TextBuilderUtil
import codec.runtime.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager

open class WechatCleanScenes : SceneLandingHelper() {

    override fun onSceneResult(callback: (() -> Unit)?) {
        // The scan callback adds to both totals, which are then read to decide dismissal and to
        // build the text.
        var totalBytes: Long = 0
        var totalItems: Long = 0
        ScopeHelper.launch {
            val executor = ScanExecutor.instance
            val okDef = ClientFactory.createCompactClient(ClientFactory, highCapacity = true)
            // Each result adds its offset to the byte total and the entry count of each of its
            // items to the item total; a null item list or entry list adds nothing.
            executor.scan(okDef) { result ->
                totalBytes += result.offset
                result.items?.forEach {
                    totalItems += (it.entries?.size ?: 0)
                }
            }
            if (!hasInstalledApp(2)) dismissed = true
            // A total at or below 1024000 bytes hides the scene, so two results of 600000 and
            // 500000 bytes (1100000) keep it shown. The text below is built even when the flag is
            // set.
            if (totalBytes <= 1024000L) dismissed = true

            val size = SizeFormatter.getSizeValue(totalBytes) + SizeFormatter.getSizeUnit(totalBytes)
            sceneInfo.hint = run {
                // A zero total picks a separate message that contains no size.
                val content = if (totalBytes == 0L) {
                    ByteDecoder.decode(byteArrayOf(), 236)
                } else {
                    val builder = StringBuilder()
                    TextBuilderUtil.appendText(byteArrayOf(), 143, builder, size)
                    TextBuilderUtil.buildText(byteArrayOf(), 185, builder)
                }
                val highlight = size.toString()
                val color = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 32))
                val spannable = SpannableString(content)
                // A parsed colour of 0 skips all three spans, and the hint also stays plain when
                // the formatted size is not found in the text.
                if (color != 0) {
                    // Enlarge, colour and embolden the size inside the hint
                    val idx = content.indexOf(highlight)
                    if (idx >= 0) {
                        // The true flag makes 30 a dip value, and 33 is the exclusive-exclusive
                        // flag, so text inserted at the span's edges is not styled.
                        spannable.setSpan(AbsoluteSizeSpan(30, true), idx, idx + highlight.length, 33)
                        TextBuilderUtil.setColorSpan(color, spannable, idx, idx + highlight.length, 33)
                        TextBuilderUtil.setStyleSpan(1, spannable, idx, idx + highlight.length, 33)
                    }
                }
                spannable
            }

            sceneInfo.detail = if (ScenesManager.getInstance().isPlaceHolderEnable) {
                ByteDecoder.decode(byteArrayOf(), 54)
            } else {
                buildSizeLabel(totalBytes, totalItems)
            }

            // Runs only after both hint and detail are assigned.
            callback?.invoke()
        }
    }

    override fun getWarningIcon(): Int {
        return DrawableIds.ic_wechat_function
    }

    override fun openScene(context: Context): Boolean {
        // Navigation and recordLaunch happen only when permission is granted, but the method
        // returns true either way.
        checkAndRequest(context) { granted ->
            if (granted) {
                RouterHelper.navigateWithCallback(
                    context,
                    StringDecoder.decode(byteArrayOf(), 109),
                    RouteArgsInitializer::invoke
                )
                recordLaunch()
            }
        }
        return true
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply {
            // 0x15 is also the id of this scene's own item in createSceneInfo.
            addAll(listOf(0x15, 0x64, 0x1, 0xA, 0x8, 0x10))
        }
    }

    override fun createSceneInfo(): SceneItem {
        (400..700).random()
        return SceneItem(
            0x15,
            StringDecoder.decode(byteArrayOf(), 119),
            StringDecoder.decode(byteArrayOf(), 150),
            StringDecoder.decode(byteArrayOf(), 76),
            "",
            ByteDecoder.decode(byteArrayOf(), 17),
            ByteDecoder.decode(byteArrayOf(), 159),
            "",
            StringDecoder.decode(byteArrayOf(), 164),
            category = SceneCategory.CLEANER
        )
    }
}
