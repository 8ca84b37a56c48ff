package lib.ui.display.scale

import com.tencent.mmkv.MMKV

/**
 * The app's text size: three levels, each a font scale; the chosen scale is kept in [scaleStore].
 */
class TextScaleManager private constructor() {

    val scaleStore = ScaleStore()

    /** Font scale of a level (0 small, 1 normal, 2 large); levels out of range clamp. */
    fun getScale(level: Int): Float = SCALES[level.coerceIn(0, SCALES.size - 1)]

    /** Level of the stored scale; normal when none is stored. */
    fun getLevel(): Int = SCALES.indexOf(scaleStore.getScale()).takeIf { it >= 0 } ?: DEFAULT_LEVEL

    class ScaleStore {
        private val kv: MMKV = MMKV.defaultMMKV()

        fun getScale(): Float = kv.decodeString(KEY_SCALE, SCALES[DEFAULT_LEVEL].toString()).toFloat()

        fun setScale(scale: Float) {
            kv.encode(KEY_SCALE, scale.toString())
        }
    }

    companion object {
        private val SCALES = listOf(0.9f, 1.0f, 1.15f)
        private const val DEFAULT_LEVEL = 1
        private const val KEY_SCALE = "text_scale"

        private val manager by lazy { TextScaleManager() }

        fun getInstance(): TextScaleManager = manager
    }
}
