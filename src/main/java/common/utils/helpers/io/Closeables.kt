package common.utils.helpers.io

/** Number helpers. */
object Closeables {

    /** The float rounded to the nearest whole number. */
    @JvmStatic
    fun floatToInt(value: Float): Int = Math.round(value)
}
