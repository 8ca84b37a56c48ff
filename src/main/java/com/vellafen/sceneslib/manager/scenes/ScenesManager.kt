package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import app.scenes.guide.SceneLandingHelper

/**
 * 场景注册表：按场景类型保存 [SceneLandingHelper]，以及落地页相关的开关。
 */
class ScenesManager {

    /** 排除场景时使用的展示模式 */
    enum class SceneShowMode {
        NORMAL,
        EXTENDED,
    }

    private val scenes = LinkedHashMap<Int, SceneLandingHelper>()

    var whichSceneShow: SceneShowMode = SceneShowMode.NORMAL

    var speedShow: Boolean = false

    var largeHeader: Boolean = false

    /** Result pages may show the speed / clean landing style */
    var isSpeedEnabled: Boolean = true

    var isCleanEnabled: Boolean = true

    /** 场景文案用占位语，不显示估算的大小 */
    var isPlaceHolderEnable: Boolean = false

    fun register(scene: SceneLandingHelper) {
        synchronized(scenes) {
            scenes[scene.getSceneInfo().type] = scene
        }
    }

    fun getSceneInstance(type: Int): SceneLandingHelper? = synchronized(scenes) { scenes[type] }

    /** Opens the registered scene of [type]; false when none is registered. */
    fun startScene(context: Context, type: Int): Boolean = getSceneInstance(type)?.openScene(context) ?: false

    fun getScenesDataset(): Map<Int, SceneLandingHelper> = synchronized(scenes) { LinkedHashMap(scenes) }

    fun isSpeedShow(): Boolean = speedShow

    fun isLargeHeader(): Boolean = largeHeader

    companion object {
        @get:JvmName("instance")
        val instance: ScenesManager by lazy { ScenesManagerFactory() }

        @JvmStatic
        fun getInstance(): ScenesManager = instance
    }
}
