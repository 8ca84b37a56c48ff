/*
 * A singleton that reports launch and exit by passing a constant string to
 * EventDispatcher.logError; its private context getter fetches the application context from
 * AppComponentHolder on every access rather than caching it.
 */
package app.storage

import android.content.Context
import app.framework.AppComponentHolder
import app.proxy.cache.EventDispatcher

/**
 * 功能: 统计上报工具（对接 EventDispatcher）
 */
object StatsReporter {

    /**
     * 功能: 获取全局上下文
     * @return 应用级 Context
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.appContext()

    /**
     * 功能: 上报应用启动事件
     */
    fun reportLaunch() {
        EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 127))
    }

    /**
     * 功能: 上报应用退出事件
     */
    fun reportExit() {
        EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 216))
    }
}
