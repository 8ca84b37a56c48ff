/*
 * load suspends its caller for a fixed delay, then hands the observer's home fragment and the
 * bucket's section to HomeHeaderFragment.bindData.
 */
package app.home.listener

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.functional.Bucket
import async.dispatch.IoDispatchers

/**
 * 首页头部加载：先在 IO 调度器上等待 2 秒，再在调用方上下文中绑定头部数据。
 */
class HomeHeaderLoader(private val fragment: StateObserver, private val headerView: Bucket) {

    suspend fun load() {
        withContext(IoDispatchers.io) {
            delay(2000)
        }
        HomeHeaderFragment.bindData(fragment.homeFragment, headerView.section)
    }
}
