/*
 * Removes gallery media one item at a time. enqueueAll fills a shared queue, and removeNext polls
 * one task, runs removeItem, reports the result, then calls itself again. When removal is rejected
 * for permission, a retry closure is parked on the task and the chain pauses until
 * onActivityResult with request code 100 resumes it through currentTask.
 */
package app.gallery.remove

import android.app.Activity
import android.content.Context
import app.core.base.util.log.DebugLog
import app.functional.MediaEntry
import app.functional.ValueConsumer
import app.gallery.task.TaskQueue
import app.gallery.job.recycled.CleanRequest
import app.gallery.job.recycled.MediaRemover
import app.gallery.task.Task
import app.gallery.model.MediaItem
import app.text.bytes.codec.ByteDecoder
import app.text.source.codec.ByteTextSource
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import textcodec.strings.StringDecoder

class GalleryRemover {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Equality and hashing use only item.mediaId, so two tasks for the same media are equal even
     * when their callbacks differ.
     */
    data class RemoveTask(val item: MediaItem, var callback: ((Boolean) -> Unit)? = null) {
        // 以媒体ID判断是否为同一任务
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as RemoveTask
            return item.mediaId == other.item.mediaId
        }

        override fun hashCode(): Int = Objects.hash(item.mediaId)
    }

    val pendingTasks = LinkedBlockingQueue<RemoveTask>()
    /**
     * Holds the task that removeNext last started and is not reset afterwards; onActivityResult
     * reaches the parked callback through it.
     */
    var currentTask: RemoveTask? = null


    /**
     * On an empty queue it returns without calling callback, so the caller gets one accept per
     * processed task.
     */
    fun removeNext(context: Context, callback: ValueConsumer<MediaItem>) {
        DebugLog.info(StringDecoder.decode(byteArrayOf(), 130), ByteDecoder.decode(byteArrayOf(), 85) + pendingTasks.size)
        if (!pendingTasks.isEmpty()) {
            pendingTasks.poll()?.let {
                DebugLog.info(ByteDecoder.decode(byteArrayOf(), 41), StringDecoder.decode(byteArrayOf(), 15) + "${it.item.mediaId}")
                currentTask = it
                // The head is already polled, so this drops one more queued task with the same
                // mediaId; a media item listed twice is removed once.
                pendingTasks.remove(it)
                removeItem(context, it) { success ->
                    DebugLog.info(StringDecoder.decode(byteArrayOf(), 186), ByteDecoder.decode(byteArrayOf(), 89) + "${it.item.mediaId}${StringDecoder.decode(byteArrayOf(), 45)}$success")
                    // The item is reported only when testFlag returns true; otherwise null is
                    // reported. In either case the next task starts.
                    if (ByteTextSource.testFlag(byteArrayOf(), 48, success)) {
                        callback.accept(it.item)
                    } else {
                        callback.accept(null)
                    }
                    removeNext(context, callback)
                }
            }
        }
    }

    fun removeItem(
        context: Context, task: RemoveTask, callback: ValueConsumer<Boolean>
    ) {
        DebugLog.info(
            StringDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 245) + "${task.item.mediaId}"
        )
        // REMOVED reports true at once and REJECT_BY_PERMISSION defers the outcome. A status that
        // matches neither branch calls no callback, which leaves the removeNext chain stopped.
        val cleanJob = CleanRequest(task.item, context) { success ->
            when (success) {
                RemoveStatus.REMOVED -> {
                    DebugLog.info(
                        ByteDecoder.decode(byteArrayOf(), 41),
                        ByteDecoder.decode(byteArrayOf(), 46)
                    )
                    // 回调删除成功
                    callback.accept(true)
                }

                RemoveStatus.REJECT_BY_PERMISSION -> {
                    DebugLog.info(
                        StringDecoder.decode(byteArrayOf(), 8),
                        ByteDecoder.decode(byteArrayOf(), 67)
                    )
                    // 如果首次调用返回 WAITING，则存储回调,等待onActivityResult
                    task.callback = { singleExecSuccess ->
                        DebugLog.info(
                            StringDecoder.decode(byteArrayOf(), 13),
                            ByteDecoder.decode(byteArrayOf(), 172) + "${task.item.mediaId}${ByteDecoder.decode(byteArrayOf(), 32)}$singleExecSuccess"
                        )
                        if (singleExecSuccess) {
                            // After permission is granted, the same task runs again with the same
                            // callback, so a second rejection parks a new retry closure.
                            removeItem(context, task, callback)
                        } else {
                            callback.accept(false)
                        }
                    }
                }
            }
        }
        // A new TaskQueue is created on each call, and cleanJob's item, context and status
        // callback are passed into the MediaRemover.
        TaskQueue().enqueue(MediaRemover(Task.Holder(cleanJob.item), cleanJob.context, cleanJob.callback))
    }

    /**
     * 删除任务
     * @param context 上下文
     * @param list 要删除的媒体项列表
     * @param callback 删除回调函数，成功返回对应媒体项，失败返回null
     */
    fun enqueueAll(
        context: Context, list: MutableList<MediaEntry>, callback: ValueConsumer<MediaItem>
    ) {
        // Entries whose tag is not a MediaItem are skipped, and all tasks are queued before the
        // chain starts.
        list.forEach {
            (it.tag as? MediaItem)?.let { extra ->
                val task = RemoveTask(extra)
                pendingTasks.add(task)
            }
        }
        removeNext(context, callback)
    }


    /**
     * 处理从子Activity返回的结果。
     * 调用此方法来通知处理器用户授权结果。
     * @param requestCode 请求码，删除授权为 100
     * @param resultCode Activity.RESULT_OK 或 Activity.RESULT_CANCELED
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Other request codes are ignored, so any parked task keeps waiting.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                DebugLog.info(
                    StringDecoder.decode(byteArrayOf(), 53),
                    ByteDecoder.decode(byteArrayOf(), 137) + "${currentTask?.item?.mediaId}"
                )
                // invoke returns Unit, so the result is non-null exactly when currentTask has a
                // parked callback; passing true resumes removal.
                val success = currentTask?.callback?.invoke(true) != null
                if (!success) {
                    DebugLog.info(
                        ByteDecoder.decode(byteArrayOf(), 23),
                        StringDecoder.decode(byteArrayOf(), 183)
                    )
                }
            } else {
                DebugLog.info(
                    ByteDecoder.decode(byteArrayOf(), 18),
                    ByteDecoder.decode(byteArrayOf(), 98) + "${currentTask?.item?.mediaId}"
                )
                // Passing false makes the parked closure report failure, so removeNext reports
                // null and moves on.
                val success = currentTask?.callback?.invoke(false) != null
                if (!success) {
                    DebugLog.info(
                        ByteDecoder.decode(byteArrayOf(), 9),
                        StringDecoder.decode(byteArrayOf(), 232)
                    )
                }
            }
        }
    }
}
