/*
 * Serves as the base for one scene entry: a subclass supplies the scene item, and this class picks
 * which other scenes to offer, asks for storage access when needed, starts the scenes activity and
 * loads landing or header fragments into a container. getSceneInfo builds the item once and caches
 * it, so later changes to it, such as the launch timestamp, stay on that one object. Launching
 * logs an event, stamps the item's timestamp and asks SceneRefresher for a refresh. sceneIds is
 * written by pickSceneIds and layoutType by showLanding, so each holds a meaningful value only
 * after that call.
 */
package app.scenes.guide

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.clean.landing.ActivityLayoutUtils
import app.clean.landing.CleanLandingFragment
import app.proxy.cache.EventDispatcher
import app.scenes.landing.header.CleanHeaderFragment
import app.scenes.landing.header.CoolAlphaFragment
import app.scenes.landing.header.SpeedHeaderFragment
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ParcelablePayload
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import scenes.anim.ui.ScenesAnimFragment
import app.permission.PermissionRequester
import app.scenes3.ScenesActivity
import app.storage2.hasPersistedAccess
import app.storage2.isScopedStorage
import app.storage2.requestAccess
import app.support.FragmentLoader
import app.scenes.R
import app.scenes.SceneRefresher
import app.framework.baseAppComponent
import app.util2.getInstallPackageNames
import app.util2.highlightItems
import app.util.collection.shuffleList
import app.base.format.SizeFormatter
import app.text.codec.TextCodec
import app.text.builder.DecodeHelper
import app.functional.ValueConsumer
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.NoWhenBranchMatchedException
import kotlin.random.Random

abstract class SceneLandingHelper {

    abstract fun createSceneInfo(): SceneItem

    /**
     * createSceneInfo runs on the first call only; every later call returns the same cached item.
     */
    fun getSceneInfo(): SceneItem = cachedSceneInfo ?: createSceneInfo().also { cachedSceneInfo = it }
    private var cachedSceneInfo: SceneItem? = null
    /**
     * Each read goes through getSceneInfo. The JvmName is needed because the default getter name
     * would clash with the getSceneInfo function on the JVM.
     */
    @get:JvmName("currentSceneInfo")
    protected val sceneInfo: SceneItem get() = getSceneInfo()

    open fun getExtraConfig(): ItemGroup? = null

    /**
     * Builds the descriptor from an empty tag, a decoded layout value and three GridCells (0 to
     * 40, 40 to 80, 80 to 94), each starting where the one before ends.
     */
    open fun buildConfig(): ResourceDescriptor {
        val tag = ""
        val layout = TextCodec.decode(byteArrayOf(), 185)
        val range = GridCell(0, 40)
        val range2 = GridCell(40, 80)
        val range3 = GridCell(80, 94)

        return ResourceDescriptor(
            tag,
            layout,
            range,
            range2,
            range3,
        )
    }

    /**
     * 控制需要排除的场景页
     */
    open fun getExcludedSceneIds(): MutableList<Int> {
        // When whichSceneShow has ordinal 0, ids 17, 20, 18, 27, 28 and 29 are excluded, plus this
        // scene's own type. Ordinal 1 uses the same list without 27. Any other ordinal throws. A
        // new mutable list is built on each call.
        return when (ScenesManager.getInstance().whichSceneShow.ordinal) {
            0 -> {
                arrayListOf(17, 20, 18, 27, 28, 29, getSceneInfo().type)
            }

            1 -> {
                arrayListOf(17, 20, 18, 28, 29, getSceneInfo().type)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** 启动场景前是否需要申请存储权限 */
    open fun isPermissionRequired(): Boolean = false

    /**
     * Holds the result of the last pickSceneIds call and stays empty until that call runs.
     */
    var sceneIds: List<Int> = ArrayList()

    /**
     * 可用的场景ID列表
     */
    open fun getAvailableSceneIds(): List<Int> {
        val pages = ScenesManager.getInstance().getScenesDataset()
        // An entry is kept only if its id is not excluded, its item's timestamp is at least 300000
        // ms old and it is not dismissed. For example, an entry stamped 200000 ms ago is dropped.
        // getExcludedSceneIds is rebuilt for every entry, and ids come out in the dataset's
        // iteration order.
        val availableIds = pages.filter { (id, page) ->
            // 1. 排除特定ID
            if (getExcludedSceneIds()?.contains(id) == true) {
                return@filter false
            }
            // 2. 检查是否超过5分钟未更新 (300000ms = 5分钟)
            if (System.currentTimeMillis() - page.getSceneInfo().timestamp < 300000){
                return@filter false
            }
            // 3. 检查是否未被关闭
            if (page.dismissed) {
                return@filter false
            }

            true // 符合所有条件
        }.map { it.key }.toList()
        return availableIds
    }

    /** 可用的场景 */
    open fun pickSceneIds(): List<Int>{
        val sceneList = getAvailableSceneIds()
        // Returns up to three ids in random order. It returns fewer when fewer scenes pass the
        // filter, and an empty list when none do.
        sceneIds = shuffleList(sceneList).take(3)
        return sceneIds
    }


    /**
     * Scans the dataset for a key equal to type and returns that entry's title. It returns an
     * empty string when no key matches.
     */
    open fun getSceneName(type: Int): String{
        ScenesManager.getInstance().getScenesDataset().entries.forEach { (id, page) ->
            if (id == type){
                return page.getSceneInfo().title
            }
        }
        return ""
    }

    /**
     * Always returns true, even when nothing launches. If permission is required, launchScene runs
     * only when the callback gets true, which may happen later; a denial skips the launch.
     */
    open fun openScene(context: Context) :Boolean{
        if (isPermissionRequired()){
            checkAndRequest(context){
                if (it){
                    launchScene(context)
                }
            }
        }else{
            launchScene(context)
        }
        return true
    }

    fun checkAndRequest(
        context: Context,
        callback: (result: Boolean) -> Unit
    ) {
        // Under scoped storage, an existing persisted grant answers true at once; otherwise
        // requestAccess asks, using the scene title, and passes the callback on. On older storage,
        // the runtime request is made only for a FragmentActivity context; with any other context
        // the callback never runs.
        if (isScopedStorage()) {
            if (hasPersistedAccess(context)) {
                callback(true)
            } else {
                requestAccess(context, getSceneInfo().title, callback)
            }
        } else {
            if (context is FragmentActivity) {
                PermissionRequester.requestPermission(context, callback)
            }
        }
    }

    fun launchScene(context: Context) {
        // The payload carries this scene's type, a fresh pick of up to three other scene ids
        // (which also updates sceneIds) and three decoded strings.
        val params = ParcelablePayload(
            getSceneInfo().type,
            pickSceneIds(),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 100),
            TextCodec.decode(byteArrayOf(), 48),
            TextCodec.decode(byteArrayOf(), 192),
        )
        ScenesActivity.startActivity(context, params)
        recordLaunch()
    }

    /** 场景回调 */
    open fun onSceneResult(callback: (() -> Unit)?) {
        // 不需要后续处理
    }

    /**
     * Logs the event with the title as a parameter and then clears the params. It then sets the
     * timestamp that the 300000 ms age check in getAvailableSceneIds reads, and requests a refresh
     * with false.
     */
    fun recordLaunch(){
        val title = getSceneInfo().title
        val params = DecodeHelper.newParams(byteArrayOf(), 183, title)
        params.put(TextCodec.decode(byteArrayOf(), 2), title)
        EventDispatcher.logEvent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 74), params)
        params.clear()
        getSceneInfo().timestamp = System.currentTimeMillis()
        SceneRefresher.instance.refresh(false)
    }

    open fun getWarningIcon(): Int = R.drawable.scenes_icon_guide_warnning

    /**
     * Builds a size label and a count label and returns one of them at random. A size of at most
     * 10 MiB (10485760 bytes) is shown as a random value from 10.0 to 15.9, built as a whole part
     * from 10 to 15 plus one decimal digit. A larger size is shown as SizeFormatter's value
     * followed by its unit.
     */
    open fun buildSizeLabel(size: Long, type: Long): CharSequence {
        var sizeStr = ""
        if (size <=  10 * 1024 * 1024){
            val builder = DecodeHelper.builderOf("${(10..15).random(Random)}.${(0..9).random(Random)}")
            sizeStr = DecodeHelper.appendDecoded(byteArrayOf(), 63, builder)
        }else{
            sizeStr = SizeFormatter.getSizeValue(size) + SizeFormatter.getSizeUnit(size)
        }

        val sizeBuilder = StringBuilder()
        DecodeHelper.appendPair(byteArrayOf(), 158, sizeBuilder, sizeStr)
        val sizeLabel = DecodeHelper.wrapDecoded(byteArrayOf(), 166, sizeBuilder)
            .highlightItems(arrayOf(sizeStr), 22)

        val typeBuilder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 211))
            .append(if (type <= 10) (10..15).random(Random) else type)
        val typeLabel = DecodeHelper.wrapDecoded(byteArrayOf(), 183, typeBuilder)
            .highlightItems(arrayOf(type.toString()), 22)
        val labels = mutableListOf<CharSequence>()
        if (labels.isEmpty()) {
            labels.add(sizeLabel)
            labels.add(typeLabel)
        }
        // The list always holds exactly the two labels, so after the shuffle index 0 always exists
        // and each label has an even chance.
        return shuffleList(labels).take(1)[0]
    }



    /** [text] with [highlight] enlarged to [size] dp, coloured [color] and bold (as the scenes' hint texts). */
    open fun getContent(text: String, highlight: String, color: Int, size: Int): CharSequence {
        val span = SpannableString(text)
        // Only the first occurrence is styled. With text "Free 12 GB" and highlight "12 GB", start
        // is 5 and end is 10. Exclusive bounds mean text inserted at either edge does not pick up
        // the styling.
        val start = text.indexOf(highlight)
        if (color != 0 && highlight.isNotEmpty() && start >= 0) {
            val end = start + highlight.length
            span.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    /**
     * 显示场景落地页
     * */
    open fun showLanding(
        activity: FragmentActivity,
        parent: ViewGroup,
        style: ScenesLandingStyle
    ){
        // 按style的序号选择落地页
        val fragment = when (style.ordinal) {
            // For style ordinals 1 and 2, fewer than three available ids gives
            // CleanLandingFragment with layoutType 202; otherwise ActivityLayoutUtils with 201.
            // Ordinal 7 always gives 202. Other ordinals load nothing and leave layoutType
            // unchanged.
            1, 2 -> {
                if (getAvailableSceneIds().size < 3){
                    layoutType = 202
                    CleanLandingFragment()
                }else{
                    layoutType = 201
                    ActivityLayoutUtils()
                }
            }

            7 -> {
                layoutType = 202
                CleanLandingFragment()
            }

            else -> null
        }
        fragment?.let {
            // The fragment goes into the container's view id with an empty tag.
            FragmentLoader.loadFragment(activity.supportFragmentManager, it, parent.id, "")
        }
    }

    /** 落地页回调1 */
    open fun showLandingWithCallback(
        activity: FragmentActivity,
        parent: ViewGroup,
        listener: ValueConsumer<Boolean>
    ){
        // The style plays no part here: the animation fragment is always loaded, with the listener
        // handed to it.
        val animFragment = ScenesAnimFragment.newInstance(listener)
        FragmentLoader.loadFragment(activity.supportFragmentManager, animFragment, parent.id, "")
    }

    /** 值为201代表是[ActivityLayoutUtils]落地页，值为202代表是[CleanLandingFragment]落地页 */
    var layoutType = 0

    /** 手动关闭 */
    var dismissed = false

    /** 检测手机是否存在app */
    open fun hasInstalledApp(type: Int): Boolean {
        // Types 2 and 4 each compare every installed package name with a decoded name, and any
        // match sets the result to true; the loop does not stop early. Every other type returns
        // false, although the package list is still fetched.
        var isInstall = false
        val context = baseAppComponent.context()
        val infos = getInstallPackageNames(context)
         when(type){
             2 -> {
                 infos.forEach {
                     if (it.packageName == TextCodec.decode(byteArrayOf(), 50)) {
                         isInstall = true
                     }
                 }
             }
             4 -> {
                 infos.forEach {
                     if (it.packageName == TextCodec.decode(byteArrayOf(), 213)) {
                         isInstall = true
                     }
                 }
             }

             else -> {
                 isInstall = false
             }
         }
        return isInstall
    }


    /** 展示落地页 */
    open fun showStyledLanding(
        activity: FragmentActivity,
        parent: ViewGroup,
        style: ScenesLandingStyle
    ){
        /** 根据style的序号展示不同的落地页 */
        val fragment = when (style.ordinal) {
            // Ordinals 0, 1 and 2 map straight to a header fragment. Ordinal 7 picks the speed or
            // clean header from isSpeedShow. Any other ordinal loads nothing. Unlike showLanding,
            // this method never touches layoutType.
            0 -> {
                CoolAlphaFragment()
            }

            1 -> {
                SpeedHeaderFragment()
            }

            2 -> {
                CleanHeaderFragment()
            }

            7 -> {
                if (ScenesManager.getInstance().isSpeedShow()){
                    SpeedHeaderFragment()
                }else{
                    CleanHeaderFragment()
                }
            }
            else -> null
        }
        if (fragment != null) {
            FragmentLoader.loadFragment(activity.supportFragmentManager, fragment, parent.id, "")
        }
    }



}
