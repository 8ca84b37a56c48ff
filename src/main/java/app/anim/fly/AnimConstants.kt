/*
 * Runs a single helper call when first loaded and declares no constants.
 */
package app.anim.fly

/**
 * 动画相关常量
 */
object AnimConstants {
    // 初始化字符串常量
    init {
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 252)
    }
}
