/*
 * Decides which landing fragment fills a container and which scene ids get picked, using
 * ScenesManager.instance.isPlaceHolderEnable as the switch, and builds the scene item with id 12,
 * whose hint text has one highlighted phrase. Each override either loads a fragment through
 * FragmentLoader into the group's id or returns to the SceneLandingHelper behaviour.
 */
package app.boost.scenes.onekey

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.netcheck.viewmodel.NetworkTestFragment
import app.scenes.guide.SceneLandingHelper
import app.scenes.landing.header.LandingHeaderReportFragment
import app.scenes.model.GridCell
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.scenes.DrawableIds
import app.util.collection.shuffleList
import app.text.StringDecoder
import app.text.TextBuilderUtil
import app.clean.landing.CleanLandingFragment as SceneStyleFragment
import app.functional.ValueConsumer
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class OneKeyLandingHelper : SceneLandingHelper() {

    override fun showLandingWithCallback(
        activity: FragmentActivity,
        group: ViewGroup,
        callback: ValueConsumer<Boolean>
    ) {
        // The callback is set before the fragment is loaded, so the fragment holds it from the
        // start and can report its Boolean result straight to the caller.
        val fragment = NetworkTestFragment.newInstance().apply {
            resultCallback = callback
        }
        app.support.FragmentLoader.loadFragment(
            activity.supportFragmentManager,
            fragment,
            group.id, ""
        )
    }

    override fun showLanding(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle
    ) {
        val sceneCfgManager = ScenesManager.instance
        // With the placeholder flag on, the report fragment takes the container and the parent
        // landing is skipped.
        if (sceneCfgManager.isPlaceHolderEnable) {
            app.support.FragmentLoader.loadFragment(
                activity.supportFragmentManager,
                LandingHeaderReportFragment(),
                group.id, ""
            )
        } else {
            super.showLanding(activity, group, style)
        }
    }

    override fun pickSceneIds(): List<Int> {
        val sceneCfgManager = ScenesManager.instance
        if (sceneCfgManager.isPlaceHolderEnable) {
            // Shuffles the available ids and keeps at most one; an empty source gives an empty
            // list, because take(1) never fails.
            return shuffleList(getAvailableSceneIds()).take(1)
        }
        return super.pickSceneIds()
    }

    override fun getExcludedSceneIds(): MutableList<Int> {
        val sceneIds = super.getExcludedSceneIds()
        // Adds 12 to the parent's exclusions; 12 is also the id of the SceneItem built in
        // createSceneInfo.
        sceneIds.addAll(listOf(12))
        return sceneIds
    }

    override fun buildConfig(): ResourceDescriptor {
        // The three GridCell pairs are back to back: each one starts where the one before it ends
        // (0–33, 33–52, 52–69).
        return ResourceDescriptor(
            "",
            StringDecoder.decode(byteArrayOf(), 213),
            GridCell(0, 33),
            GridCell(33, 52),
            GridCell(52, 69)
        )
    }

    override fun getWarningIcon(): Int = DrawableIds.ic_velocity_function

    override fun showStyledLanding(
        activity: FragmentActivity,
        group: ViewGroup,
        style: ScenesLandingStyle
    ) {
        val sceneCfgManager = ScenesManager.instance
        // This is the reverse of showLanding: with the flag on, the styled fragment loads here,
        // while showLanding loads the report fragment.
        if (sceneCfgManager.isPlaceHolderEnable) {
            app.support.FragmentLoader.loadFragment(
                activity.supportFragmentManager,
                SceneStyleFragment(),
                group.id,
                ""
            )
        } else {
            app.support.FragmentLoader.loadFragment(
                activity.supportFragmentManager,
                LandingHeaderReportFragment(),
                group.id, ""
            )
        }
    }

    override fun createSceneInfo(): SceneItem {
        val title = TextBuilderUtil.decode(byteArrayOf(), 176)
        val name = TextBuilderUtil.decode(byteArrayOf(), 94)
        val label = StringDecoder.decode(byteArrayOf(), 181)
        val description = TextBuilderUtil.decode(byteArrayOf(), 26)
        val tip = TextBuilderUtil.decode(byteArrayOf(), 114)
        val buttonText = TextBuilderUtil.decode(byteArrayOf(), 169)
        // The count text is a decoded prefix, a random whole number from 10 to 20 inclusive, and a
        // decoded suffix, so it can differ on each call, for example prefix + "14" + suffix.
        val countText = StringBuilder().append(
            TextBuilderUtil.decode(byteArrayOf(), 168)
        ).append(
            (10..20).random()
        ).append(
            StringDecoder.decode(byteArrayOf(), 177)
        ).toString()
        val subtitle = TextBuilderUtil.decode(byteArrayOf(), 90)
        val content = TextBuilderUtil.decode(byteArrayOf(), 83)
        val highlight = StringDecoder.decode(byteArrayOf(), 152)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour it
        // can parse.
        val highlightColor = Color.parseColor(
            TextBuilderUtil.decode(byteArrayOf(), 142)
        )
        // Enlarge, color and bold the highlighted part of the content
        val styledContent = SpannableString(content)
        // A fully transparent colour skips all styling and leaves the content plain.
        if (highlightColor != Color.TRANSPARENT) {
            // indexOf finds only the first match, so later repeats of the phrase stay plain; -1
            // means not found, and no span is set.
            val start = content.indexOf(highlight)
            if (start >= 0) {
                // The size is 30 in dip because the second argument is true; all three spans cover
                // the same exclusive range.
                styledContent.setSpan(
                    AbsoluteSizeSpan(30, true),
                    start,
                    start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                styledContent.setSpan(
                    ForegroundColorSpan(highlightColor),
                    start,
                    start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                styledContent.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Arguments are positional except hint, which gets the styled text as a Spanned value and
        // not a plain String.
        return SceneItem(
            12, title, name, label,
            description, tip, buttonText, countText,
            subtitle, hint = styledContent
        )
    }
}
