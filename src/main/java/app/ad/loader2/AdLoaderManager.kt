/*
 * Passes ad load requests through one pending queue and routes each to an AdLoader for its slot
 * key. enqueue marks a task LOAD_START, queues it and calls drainQueue. drainQueue polls until the
 * queue is empty, fails tasks that an AdPool load filter blocks, and hands the rest to their
 * loader. Loaders are created once per key, and both drainQueue and getOrCreateLoader lock the
 * singleton.
 */
package app.ad.loader2

import ads.splash.AdLogger
import app.lifecycle.ad.AdPool
import app.ad.loader.AdLoadCallback
import app.cache.queue.ConcurrentQueueHolder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdLoaderManager private constructor() {

    @JvmField
    val loaderCache = ConcurrentHashMap<String, AdLoader>()

    @JvmField
    val pendingQueue = ConcurrentQueueHolder<AdLoadCallback>()

    /**
     * Synchronized locks are reentrant, so if a loader call re-enters enqueue on the same thread,
     * this flag makes the inner drainQueue return while the outer loop polls the new task.
     */
    @JvmField
    var processing = AtomicBoolean(false)

    fun enqueue(task: AdLoadCallback) {
        task.notifyStatus(AdStatus.LOAD_START)
        pendingQueue.queue.add(task)
        drainQueue()
    }

    /**
     * 检查广告任务是否符合加载条件
     *
     * @param task 广告加载回调任务
     * @return 没有任何过滤器拦截时返回 true
     */
    fun isEligible(task: AdLoadCallback): Boolean {
        // The first filter whose apply returns true blocks the task and later filters are skipped;
        // with no filters the task is eligible.
        val blockingFilter = AdPool.instance.loadFilters.firstOrNull { filter ->
            val blocked = filter.apply(task.getAdSlot())
            if (o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oO000oOO(byteArrayOf(12), 110, blocked)) {
                AdLogger.info(
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 182),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 222) + task.getAdSlot()
                )
            }
            blocked
        }

        return blockingFilter == null
    }

    /**
     * 处理队列中的广告加载任务
     */
    @Synchronized
    fun drainQueue() {
        if (processing.get()) {
            return
        }
        processing.set(true)
        while (true) {
            val task = pendingQueue.queue.poll()
            if (task == null) {
                processing.set(false)
                return
            }
            if (!isEligible(task)) {
                // A blocked task gets only LOAD_FAILED and is dropped from the queue.
                task.notifyStatus(AdStatus.LOAD_FAILED)
                continue
            }

            // A task whose slot key is empty gets no loader and leaves the queue with no further
            // status.
            getOrCreateLoader(task)?.let { loader ->
                loader.adQueue.queue.add(task)
                loader.requestLoad(false)
            }
        }
    }

    /**
     * 获取或创建广告加载器
     *
     * @param task 广告加载回调任务
     * @return 广告加载器实例，如果广告位ID为空则返回null
     */
    fun getOrCreateLoader(task: AdLoadCallback): AdLoader? {
        val placementId: String = task.getAdSlot().key
        if (placementId.length == 0) {
            return null
        }

        // The lookup and insert share one lock, so two tasks with key a get the same AdLoader.
        synchronized(this) {
            var loader = loaderCache[placementId]

            if (loader == null) {
                loader = AdLoader(placementId)
                loaderCache[placementId] = loader
            }

            return loader
        }
    }

    companion object {
        val instance: AdLoaderManager by lazy { AdLoaderManager() }
    }
}
