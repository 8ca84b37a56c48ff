// Stand-in for AndroidAutoSize (not served): holds the screen and design sizes used to adapt screens.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    var screenWidth = 0
    var screenHeight = 0
    private var designWidthInDp = 0
    private var designHeightInDp = 0

    fun setDesignWidthInDp(width: Int): AutoSizeConfig = apply { designWidthInDp = width }

    fun setDesignHeightInDp(height: Int): AutoSizeConfig = apply { designHeightInDp = height }

    companion object {
        private val INSTANCE = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = INSTANCE
    }
}
