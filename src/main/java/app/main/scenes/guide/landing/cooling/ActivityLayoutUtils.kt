/*
 * Supplies a cooling landing scene by overriding SceneLandingHelper hooks. It extends the parent's
 * excluded scene ids, shows a CoolDownFragment in the caller's container, and provides a warning
 * icon and a resource descriptor. It also builds a SceneItem whose hint text has one substring
 * restyled. Display strings are decoded on every call rather than cached.
 */
package app.main.scenes.guide.landing.cooling

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.functional.ValueConsumer
import app.scenes.DrawableIds
import app.cooldown.viewmodel.CoolDownFragment
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.GridCell
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.support.FragmentLoader
import app.util.codec.bytes.decode.ByteDecoder
import app.common.ui.span.TextBuilderUtil as SpanHelper
import base.strings.StringDecoder

class ActivityLayoutUtils : SceneLandingHelper() {
        
    // Adds to the list returned by the parent rather than to a copy
    override fun getExcludedSceneIds(): MutableList<Int> =
        super.getExcludedSceneIds().apply {
            addAll(listOf(
                2,
                13))
        }
        
    override fun showLandingWithCallback(activity: FragmentActivity, container: ViewGroup, callback   : ValueConsumer<Boolean>) {
        // A new fragment is built on each call, and the callback is set before loading so the
        // fragment already holds it when it is attached.
        val fragment = CoolDownFragment().apply {
            pauseCallback = callback
        }
        
        // The target is looked up by the container's view id, so the container must have an id
        // assigned.
        FragmentLoader.loadFragment(activity.supportFragmentManager, fragment, container.id, "")
    }
    
    override fun getWarningIcon(): Int = DrawableIds.ic_cooling_function
        
    /**
     * The two grid cells share the bound 66, so the first ends exactly where the second begins.
     */
    override fun buildConfig() : ResourceDescriptor = ResourceDescriptor(
        "",
        StringDecoder.decode(byteArrayOf(), 224),
        null,
        GridCell(0, 66),
        GridCell(66, 92),
    )


    override fun createSceneInfo(): SceneItem {
        val title = StringDecoder.decode(byteArrayOf(), 138)
        val status = StringDecoder.decode(byteArrayOf(), 151)
        val memTitle = StringDecoder.decode(byteArrayOf(), 51)
        val memKBDesc = ByteDecoder.decode(byteArrayOf(), 186)
        val hintTitle = StringDecoder.decode(byteArrayOf(), 22)
        val hintValue = ByteDecoder.decode(byteArrayOf(), 26)
        val hintDesc = ByteDecoder.decode(byteArrayOf(), 119)
        val noteDesc = StringDecoder.decode(byteArrayOf(), 78)
        val text = ByteDecoder.decode(byteArrayOf(), 253)
        val spanText = ByteDecoder.decode(byteArrayOf(), 45)
        
        // 创建SpannableString实现差异化渲染
        val spannableText = SpannableString(text)
        
        // 解析颜色
        val color = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 77))
        // parseColor throws on an unrecognised format, so this check only skips styling when the
        // parsed value is fully transparent.
        if (color != Color.TRANSPARENT) {
            // 设置字号、颜色和字重
            val start = text.indexOf(spanText)
            // indexOf returns -1 when spanText is absent, and only the first occurrence is styled.
            if (start >= 0) {
                // The end index is exclusive, so a start of 4 and a length of 3 give an end of 7,
                // covering indices 4 to 6.
                val end = start + spanText.length
                // 设置字号 30dp
                spannableText.setSpan(AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 设置颜色
                SpanHelper.setColorSpan(color, spannableText, start, start + spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 设置字重
                SpanHelper.setStyleSpan(1, spannableText, start, start + spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        
        // The hint falls back to the unstyled text when the colour is transparent or no match was
        // found.
        return SceneItem(
            2,
            title,
            status,
            memTitle,
            memKBDesc,
            hintTitle,
            hintValue,
            hintDesc,
            noteDesc,
            hint = spannableText,
        )
    }
        
}
