/*
 * Overrides SceneLandingHelper hooks to describe one landing scene: a warning icon, a group of
 * three timed action steps, a resource descriptor, an exclusion list and the scene item with a
 * styled hint. The overrides share no fields, and each call builds new objects. The scene item's
 * ID, 6, is the same ID this class appends to its exclusion list.
 */
package app.boost.scenes.onekey

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.scenes.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.common.ui.span.TextBuilderUtil
import app.common.util.text.codec.StringDecoder
import kotlinx.coroutines.delay
import protect.strings.StringCipher

class CameraCheckScene : SceneLandingHelper() {

    override fun getWarningIcon(): Int {
        return DrawableIds.ic_camera_function
    }

    override fun getExtraConfig(): ItemGroup {
        // The handlers keep the order in which they are added, and each pairs a decoded label with
        // a suspend block.
        val items = mutableListOf<ActionHandler>()
        items.add(
            ActionHandler(
                StringCipher.decode(byteArrayOf(), 42),
                suspend {
                    // Each step only pauses for 700 ms and then returns true. If run one after
                    // another, the three steps take about 2.1 s.
                    delay(700)
                    true
                }
            )
        )
        items.add(
            ActionHandler(
                StringDecoder.decode(byteArrayOf(), 142),
                suspend {
                    delay(700)
                    true
                }
            )
        )
        items.add(
            ActionHandler(
                StringCipher.decode(byteArrayOf(), 70),
                suspend {
                    delay(700)
                    true
                }
            )
        )

        return ItemGroup(StringDecoder.decode(byteArrayOf(), 249), "", items)
    }

    override fun buildConfig(): ResourceDescriptor {
        return ResourceDescriptor(
            "",
            StringCipher.decode(byteArrayOf(), 212),
            null,
            GridCell(0, 35),
            null
        )
    }

    // Adds scene ID 6 to the list returned by the base class
    override fun getExcludedSceneIds(): MutableList<Int> {
        return super.getExcludedSceneIds().apply {
            addAll(listOf(6))
        }
    }

    override fun createSceneInfo(): SceneItem {
        // Rich text configuration
        val content = StringDecoder.decode(byteArrayOf(), 188) // Content
        val highlightText = StringDecoder.decode(byteArrayOf(), 56) // Highlighted text
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so a bad
        // decoded value makes this whole method fail.
        val highlightColor = Color.parseColor(StringCipher.decode(byteArrayOf(), 202)) // Highlight color
        val spannable = SpannableString(content)
        // parseColor yields 0 only for fully transparent black, and in that case the content is
        // left unstyled.
        if (highlightColor != 0) {
            // Only the first match is styled. For content "Scan now" and highlight "now", start is
            // 5 and end is 8. An empty highlight gives start 0, so the spans cover no characters.
            val startIndex = content.indexOf(highlightText)
            if (startIndex >= 0) {
                val endIndex = startIndex + highlightText.length
                // The size is 30 dp. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the
                // range from taking on the style.
                spannable.setSpan(
                    AbsoluteSizeSpan(30, true),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextBuilderUtil.setColorSpan(
                    highlightColor,
                    spannable,
                    startIndex,
                    startIndex + highlightText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextBuilderUtil.setStyleSpan(
                    1,
                    spannable,
                    startIndex,
                    startIndex + highlightText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The ID 6 here matches the ID added in getExcludedSceneIds.
        return SceneItem(
            6,

            StringCipher.decode(byteArrayOf(), 8),

            StringDecoder.decode(byteArrayOf(), 156),

            StringDecoder.decode(byteArrayOf(), 126),

            "",

            StringDecoder.decode(byteArrayOf(), 90),

            StringDecoder.decode(byteArrayOf(), 45),

            StringCipher.decode(byteArrayOf(), 211),

            StringCipher.decode(byteArrayOf(), 66),

            // Rich Text Description
            hint = spannable
        )
    }

}
