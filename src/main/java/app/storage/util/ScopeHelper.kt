/*
 * Runs suspending blocks on one lazily created MainScope, wrapping each so a thrown error is
 * printed instead of propagated.
 */
package app.storage.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 协程管理工具类，提供安全的协程启动与作用域管理。
 */
object ScopeHelper {

    /** 延迟初始化的协程作用域。 */
    private val scope: CoroutineScope by lazy { MainScope() }

    /**
     * 启动一个异步任务。
     *
     * @param block 任务代码块，其中抛出的异常会被捕获并打印
     * @return Job，可取消正在执行的任务
     */
    @JvmStatic
    fun <T> launch(block: suspend () -> T): Job {
        // Catching Throwable also swallows CancellationException, and the block's return value is
        // discarded.
        return scope.launch(block = {
            try {
                block()
            } catch (t: Throwable){
                t.printStackTrace()
            }
        })
    }
}
