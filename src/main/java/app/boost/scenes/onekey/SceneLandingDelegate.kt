/*
 * Adapts the shared scene landing helper to the junk-clean scene by overriding how each landing is
 * shown and what scene data it reports. Each landing method loads a fragment into the given
 * container through the activity's support fragment manager. When the scenes manager's placeholder
 * flag is on, it picks a clean-specific fragment; otherwise it defers to the parent. The same flag
 * narrows the available scene ids to one pick. The remaining overrides return fixed descriptor,
 * icon, permission and scene-item values.
 */
package app.boost.scenes.onekey

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.clean.landing.OneKeyCleanFragment
import app.core.text.crypt.util.StringDecoder
import app.functional.ValueConsumer
import app.junk.scenes.JunkCleanFragment
import app.scenes.guide.SceneLandingHelper
import app.scenes.landing.header.CleanHeaderFragment
import app.scenes.model.GridCell
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.scenes.DrawableIds
import app.support.FragmentLoader
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.collection.shuffleList
import oooooOo.ooOO00OO.o00Oo

/**
 * 垃圾清理场景
 */
class SceneLandingDelegate : SceneLandingHelper() {

    /**
     * 展示清理页面，结束时回调
     */
    override fun showLandingWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        onFinished: ValueConsumer<Boolean>
    ) {
        // Only a result equal to true reaches onFinished as true; false or null is passed on as
        // false.
        val fragment = JunkCleanFragment().apply { loadingObserver = ValueConsumer { onFinished.accept(it == true) } }
        FragmentLoader.loadFragment(activity.supportFragmentManager, fragment, container.id, "")
    }

    /**
     * 展示场景覆盖层
     */
    override fun showStyledLanding(
        activity: FragmentActivity,
        container: ViewGroup,
        launcher: ScenesLandingStyle
    ) {
        // The flag is read on every call, so changing it changes which fragment later calls load.
        if (ScenesManager.instance.isPlaceHolderEnable) {
            FragmentLoader.loadFragment(
                activity.supportFragmentManager, CleanHeaderFragment(), container.id, ""
            )
        } else {
            super.showStyledLanding(activity, container, launcher)
        }
    }

    /**
     * 展示场景落地页
     */
    override fun showLanding(
        activity: FragmentActivity,
        container: ViewGroup,
        launcher: ScenesLandingStyle
    ) {
        if (ScenesManager.instance.isPlaceHolderEnable) {
            FragmentLoader.loadFragment(
                activity.supportFragmentManager, OneKeyCleanFragment(), container.id, ""
            )
        } else {
            super.showLanding(activity, container, launcher)
        }
    }

    /**
     * 场景内容构造
     */
    override fun buildConfig(): ResourceDescriptor {
        // The two cells share the boundary 65: the first cell ends where the second begins.
        return ResourceDescriptor(
            "",
            StringDecoder.decode(byteArrayOf(), 68),
            null,
            GridCell(0, 65),
            GridCell(65, 92)
        )
    }

    /**
     * 功能图标
     */
    override fun getWarningIcon(): Int {
        return DrawableIds.ic_garbagecleaning_function
    }

    /**
     * 是否需要权限
     */
    override fun isPermissionRequired(): Boolean {
        return false
    }

    /**
     * 场景排除
     */
    override fun getExcludedSceneIds(): MutableList<Int> {
        val excluded = super.getExcludedSceneIds()
        // Appends to the list the parent returns rather than to a copy, and does not filter
        // duplicates already there.
        excluded.addAll(listOf(10, 1, 8, 16))
        return excluded
    }

    /**
     * 特殊模式下只取一个场景
     */
    override fun getAvailableSceneIds(): List<Int> {
        return if (ScenesManager.instance.isPlaceHolderEnable) {
            // take(1) keeps at most one id from the reordered list, so an empty parent list gives
            // an empty result instead of failing.
            shuffleList(super.getAvailableSceneIds()).take(1)
        } else {
            super.getAvailableSceneIds()
        }
    }

    /**
     * 生成场景配置
     */
    override fun createSceneInfo(): SceneItem {
        // Scene id 10 here is also one of the ids this delegate adds to its excluded list.
        return SceneItem(
            10,
            o00Oo.o0o00oO0(byteArrayOf(), 109),
            o00Oo.o0o00oO0(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 136),
            "",
            o00Oo.o0o00oO0(byteArrayOf(), 134),
            StringDecoder.decode(byteArrayOf(), 12),
            "",
            StringDecoder.decode(byteArrayOf(), 202),
        )
    }
}
