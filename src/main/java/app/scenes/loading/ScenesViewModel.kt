/*
 * Drives a scene loading screen. setSceneInfo stores the incoming payload and resolves the scene
 * helper from ScenesManager; after that, the animation methods read frame ranges from the helper's
 * config and runTask walks the extra-config actions. Ad readiness flows through adLoadedLiveData:
 * requestScenes fills it from the splash preload callback, setSceneInfo forces it to true when no
 * scene matches, and waitAdLoadEnd polls it. sceneInfo and sceneHelper are lateinit, so
 * setSceneInfo must first run with a payload that matches a scene, or the getters and most methods
 * throw.
 */
package app.scenes.loading

import android.animation.ValueAnimator
import android.content.Context
import app.ad.dialog.AdLauncher
import app.ui.base2.BaseViewModel2
import app.core.base.util.coroutine.launchSafely
import ads.splash.SplashAdController
import app.ad.model.AdStateResult
import app.functional.TripleConsumer
import app.functional.ValueConsumer
import app.scenes.guide.SceneLandingHelper
import app.permission.Log2
import app.scenes.model.ActionHandler
import app.scenes.model.ItemGroup
import app.scenes.model.ParcelablePayload
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.text.codec.bytes.impl.ByteStringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import androidx.lifecycle.MutableLiveData
import support.strings.StringDecoder

/**
 * 场景加载页的 ViewModel（[BaseViewModel2] 子类）。
 *
 * 负责：
 * - 接收 [ParcelablePayload] 初始配置；
 * - 通过 [ScenesManager] 查找对应的 [SceneLandingHelper]；
 * - 管理 [sceneItemsLiveData]：场景额外配置任务列表；
 * - 管理 [adLoadedLiveData]：广告是否已就绪；
 * - 提供广告加载、Lottie 动画播放（单次 / 循环 / 任务动画等）以及
 *   顺序任务执行（[runTask]）的能力。
 */
class ScenesViewModel : BaseViewModel2() {

    /** 外部传入的原始配置载荷 */
    private lateinit var sceneInfo: ParcelablePayload

    /** 广告等待的最大时长（秒） */
    private val waitSeconds = 8

    /** 当前场景对应的 Helper */
    private lateinit var sceneHelper: SceneLandingHelper

    /** 场景额外配置的任务列表（对应 [SceneLandingHelper.getExtraConfig] 的返回值） */
    val sceneItemsLiveData = MutableLiveData<ItemGroup>()

    /** 广告是否已加载完成；`null` = 尚未得到结果 */
    private val adLoadedLiveData = MutableLiveData<Boolean?>()

    companion object {
        init {
            // 类加载时调用一次，结果不使用
            StringDecoder.decode(byteArrayOf(), 130)
        }
    }

    /* ---------------- 配置载入与查询 ---------------- */

    /** 从 [ScenesManager] 批量加载场景 Helper 列表（按 [ParcelablePayload.ids]） */
    fun loadScenes(): List<SceneLandingHelper>? {
        // Returns null for a missing or empty id list.
        val ids = getSceneInfo().ids ?: return null
        if (ids.isEmpty()) return null
        val scenes = mutableListOf<SceneLandingHelper>()
        // Ids with no registered scene are skipped, so the returned list can still be empty.
        ids.forEach { v ->
            ScenesManager.instance.getSceneInstance(v)?.let { scenes.add(it) }
        }
        return scenes
    }

    /**
     * 主动触发广告预加载。
     * 结果通过 [adLoadedLiveData] 回写。
     */
    fun requestScenes() {
        // Needs setSceneInfo to have stored a payload. With no key, the ad is marked not loaded at
        // once, which ends any waitAdLoadEnd poll.
        val adKey = sceneInfo.name
        if (adKey.isNullOrEmpty()) {
            adLoadedLiveData.value = false
            return
        }
        // 注册预加载回调 ——
        val stateConsumer: ValueConsumer<AdStateResult<*>> = ValueConsumer { state ->
            Log2.logInfo(StringDecoder.decode(byteArrayOf(), 144), state.toString())
            // Only a status whose ordinal is 2 writes a result; any other state is just logged and
            // leaves the value as it was.
            if (state.status.ordinal == 2) {
                adLoadedLiveData.value = SplashAdController.instance.isAdLoaded(adKey)
            }
        }
        SplashAdController.instance.registerPreloadCallback(adKey, stateConsumer)
    }

    /* ---------------- 动画播放 ---------------- */

    /**
     * 设置场景动画资源并按配置区间播放一次；结束或取消时回调 `true`。
     */
    fun playAnimationOnce(animationView: LottieAnimationView, callback: ValueConsumer<in Boolean>) {
        // getSceneConfig goes through getScene, so this throws if no scene helper was matched.
        val scenesConfig = getSceneConfig()
        if (scenesConfig == null) {
            Log2.logWarning(
                ByteStringDecoder.decode(byteArrayOf(), 185),
                ByteStringDecoder.decode(byteArrayOf(), 233)
            )
            // A missing config is the only case in which this method reports false.
            callback.accept(false)
            return
        }
        // The composition is set before the range check, so a null owner range leaves it loaded
        // but not played and still reports true.
        animationView.setAnimation(scenesConfig.type)
        val localRange = scenesConfig.owner
        if (localRange == null) {
            callback.accept(true)
            return
        }
        // row is the first frame and column the last; for example, row 0 and column 60 play frames
        // 0 to 60 once.
        val startFrame = localRange.row
        val endFrame = localRange.column
        animationView.setMinAndMaxFrame(startFrame, endFrame)
        animationView.speed = 1f
        // repeatCount 0 gives a single pass, so the end listener fires once the max frame is
        // reached.
        animationView.repeatCount = 0
        animationView.repeatMode = ValueAnimator.RESTART
        animationView.addAnimatorListener(
            SceneAnimEndListener(
                animationView,
                localRange,
                callback
            )
        )
        animationView.playAnimation()
    }

    /**
     * 全量播放场景的原始动画区间，完毕后回调 [callback] 返回 `true`。
     */
    fun playSceneAnimation(animationView: LottieAnimationView, callback: ValueConsumer<in Boolean>) {
        // Reads the source range. Unlike playAnimationOnce, this never sets a composition, so the
        // view plays whatever animation it already holds.
        val localRange = getSceneConfig()?.source
        if (localRange == null) {
            callback.accept(true)
            return
        }
        // The scene's items hook, if present, runs before playback starts.
        getScene().getSceneInfo().items?.invoke()
        val startFrame = localRange.row
        val endFrame = localRange.column
        animationView.setMinAndMaxFrame(startFrame, endFrame)
        animationView.speed = 1f
        animationView.repeatCount = 0
        animationView.repeatMode = ValueAnimator.RESTART
        animationView.addAnimatorListener(
            ViewAnimEndListener(
                animationView,
                localRange,
                callback
            )
        )
        animationView.playAnimation()
    }

    /* ---------------- 广告加载 ---------------- */

    /**
     * 通过广告加载器 [AdLauncher] 按场景配置的 key 发起请求。
     *
     * @param callback 加载结果回调；未配置 key 时直接回调 `true`。
     */
    fun loadAd(context: Context, callback: ValueConsumer<in Boolean>) {
        // With no key, the callback gets true at once and no ad is requested.
        val adKey = sceneInfo.name
        if (!adKey.isNullOrEmpty()) {
            val logTag = ByteStringDecoder.decode(byteArrayOf(), 27)
            // 就地异或解码一段字节串
            val encodedBytes = byteArrayOf()
            var index = encodedBytes.size - 1
            while (index >= 1) {
                encodedBytes[index] = (encodedBytes[index].toInt() xor encodedBytes[index - 1].toInt()).toByte()
                index--
            }
            if (encodedBytes.isNotEmpty()) encodedBytes[0] = (encodedBytes[0].toInt() xor 27).toByte()
            Log2.logWarning(
                logTag,
                String(encodedBytes, Charsets.UTF_8) + ByteStringDecoder.decode(byteArrayOf(), 53) + adKey
            )
            // The result reaches the callback through AdStatusConsumer, which receives this view
            // model and the key.
            AdLauncher.launchAdByKey(
                context,
                adKey,
                false,
                AdStatusConsumer(this, adKey, callback)
            )
        } else {
            Log2.logWarning(
                ByteStringDecoder.decode(byteArrayOf(), 0),
                StringDecoder.decode(byteArrayOf(), 13)
            )
            callback.accept(true)
        }
    }

    /**
     * 循环动画：按配置区间无限循环播放。
     */
    fun playLoopAnimation(animationView: LottieAnimationView, callback: ValueConsumer<in Boolean>) {
        // Uses the parent range. On success the callback is not called here; startIdleAnimation
        // does that.
        val localRange = getSceneConfig()?.parent
        if (localRange == null) {
            callback.accept(true)
            return
        }
        animationView.setMinAndMaxFrame(localRange.row, localRange.column)
        animationView.speed = 1f
        // repeatCount -1 is ValueAnimator.INFINITE, so the loop runs until the view is stopped or
        // given another range.
        animationView.repeatCount = -1
        animationView.repeatMode = ValueAnimator.RESTART
        animationView.playAnimation()
    }

    /* ---------------- SceneLandingHelper 接触点 ---------------- */

    /**
     * 注入场景 Helper。
     *
     * 同时尝试把 [SceneLandingHelper.getExtraConfig] 的 ItemGroup 同步到 [sceneItemsLiveData]。
     *
     * @param sceneInfo 来自启动端的原始载荷；为 null 或未匹配到场景时，广告状态直接置为 `true`。
     */
    fun setSceneInfo(sceneInfo: ParcelablePayload?) {
        // matched stays false for a null payload or an unknown type, and then the ad state is
        // forced to true so waitAdLoadEnd returns without waiting.
        var matched = false
        if (sceneInfo == null) {
            Log2.logWarning(
                StringDecoder.decode(byteArrayOf(), 20),
                StringDecoder.decode(byteArrayOf(), 49)
            )
        } else {
            // The payload is stored even when no scene matches, so the ad methods can still read
            // its name.
            this.sceneInfo = sceneInfo
            // 匹配场景 id ——
            val scene = ScenesManager.instance.getSceneInstance(sceneInfo.type)
            if (scene != null) {
                sceneHelper = scene
                matched = true
                // A null extra config leaves sceneItemsLiveData unchanged.
                scene.getExtraConfig()?.let { items ->
                    sceneItemsLiveData.value = items
                }
            } else {
                Log2.logWarning(
                    ByteStringDecoder.decode(byteArrayOf(), 185),
                    ByteStringDecoder.decode(byteArrayOf(), 232) + sceneInfo.type + "]"
                )
            }
        }
        if (!matched) adLoadedLiveData.value = true
    }

    /**
     * 取 [SceneLandingHelper] 产出的动画配置。由 [playSceneAnimation] / [playAnimationOnce] 等读取。
     */
    fun getSceneConfig(): ResourceDescriptor? = getScene().buildConfig()

    /* ---------------- 任务调度 ---------------- */

    /**
     * 依次执行场景额外配置的任务。
     *
     * 流程：
     * 1) 若 [top] 为 null 或无任务 → 固定延迟并通知完成；
     * 2) 逐项执行 [ActionHandler.action]；
     * 3) 执行总耗时若不超过 [waitSeconds]，则等待广告就绪（[waitAdLoadEnd]）后再通知完成；
     *    否则立即通知完成。
     */
    fun runTask(top: ItemGroup?, callback: TripleConsumer<Int, Int, Boolean?>) {
        launchSafely {
            // With no actions, this waits a fixed 2000 ms and then reports (0, 0, true).
            val actions = top?.items
            if (actions.isNullOrEmpty()) {
                delay(2000L)
                callback.consume(0, 0, true)
                return@launchSafely
            }
            val start = System.currentTimeMillis()
            val rows = actions.size
            for (row in 0 until rows) {
                // Each item is marked state 2 and published before its action runs, then marked
                // state 3 afterwards.
                val it = actions[row]
                it.state = 2
                sceneItemsLiveData.value = top
                it.action()
                it.state = 3
                // Progress is reported for every item except the last. For example, with 3 actions
                // the loop sends (3, 0) and (3, 1), and the final (3, 2) comes after the ad wait.
                if (row < actions.size - 1) {
                    sceneItemsLiveData.value = top
                    callback.consume(actions.size, row, true)
                }
            }
            // waitSeconds of 8 gives an 8000 ms budget that covers the actions and the ad wait
            // together.
            val waitCeiling = waitSeconds * 1000L
            val localErrorCount = System.currentTimeMillis() - start
            // Example: if the actions took 3000 ms, the ad wait gets up to 5000 ms; after 9000 ms
            // there is no wait. Exactly 8000 ms passes a zero timeout, which ends the wait at
            // once.
            if (localErrorCount > waitCeiling) {
                sceneItemsLiveData.value = top
                callback.consume(actions.size, actions.size - 1, true)
            } else {
                // The Boolean returned by the wait is ignored, and completion is reported as true
                // either way.
                waitAdLoadEnd((waitCeiling - localErrorCount))
                callback.consume(actions.size, actions.size - 1, true)
            }
        }
    }
    /* ---------------- 工具 ---------------- */

    /** 为一次性动画注册结束监听器，结束或取消时回调 [callback]。 */
    fun setAnimationEndListener(animationView: LottieAnimationView, callback: ValueConsumer<in Boolean>) {
        // Forces a single pass so that an end event arrives; this does not start playback.
        animationView.repeatCount = 0
        animationView.addAnimatorListener(AnimEndListener(animationView, callback))
    }

    /**
     * 等待 [adLoadedLiveData] 不为 `null`；返回最终结果。
     * 超时时若 [adLoadedLiveData] 仍为 null，则回退到 [SplashAdController.isAdLoaded] 盖棺定论。
     */
    suspend fun waitAdLoadEnd(timeoutMillis: Long): Boolean {
        // Polls every 100 ms until the value is non-null, so a 5000 ms timeout allows about 50
        // polls. A timeout yields false.
        val result = withTimeoutOrNull(timeoutMillis) {
            var innerResult: Boolean? = null
            while (innerResult == null) {
                innerResult = adLoadedLiveData.value
                if (innerResult == null) {
                    delay(100L)
                }
            }
            return@withTimeoutOrNull innerResult
        } ?: false
        // After a timeout, the value is filled from SplashAdController so later readers see a
        // result; a null name falls back to an empty key.
        if (adLoadedLiveData.value == null) {
            val adKey = sceneInfo.name ?: ""
            adLoadedLiveData.value = SplashAdController.instance.isAdLoaded(adKey)
        }
        // Returns the polled or timeout result, not the value just filled in.
        return result
    }

    /** 取已组装好的场景 Helper。必须在 [setSceneInfo] 之后调用。 */
    fun getScene(): SceneLandingHelper {
        // Throws UninitializedPropertyAccessException until setSceneInfo has matched a scene.
        return sceneHelper
    }

    /** 取场景的原始配置载荷。 */
    fun getSceneInfo(): ParcelablePayload {
        // Throws UninitializedPropertyAccessException until setSceneInfo has received a non-null
        // payload.
        return sceneInfo
    }

    /** 取场景数据（经 [SceneLandingHelper] 透传）。 */
    val sceneData: SceneItem
        get() = getScene().getSceneInfo()

    /** 提示区是否显示 */
    val tipVisibility = MutableLiveData<Boolean>()

    /** 入场动画：同 [playAnimationOnce] */
    fun startEnterAnimation(animationView: LottieAnimationView, callback: ValueConsumer<in Boolean>) {
        playAnimationOnce(animationView, callback)
    }

    /** 空闲动画：按配置区间循环播放，并立即回调 `true` 进入下一步 */
    fun startIdleAnimation(animationView: LottieAnimationView, callback: ValueConsumer<in Boolean>) {
        // playLoopAnimation reports true itself only when the parent range is missing; this second
        // config lookup reports true when a parent range is found.
        playLoopAnimation(animationView, callback)
        if (getSceneConfig()?.parent != null) {
            callback.accept(true)
        }
    }
}
