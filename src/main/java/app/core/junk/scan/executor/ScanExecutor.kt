package app.core.junk.scan.executor

import app.junk.clean.DocumentDeleter
import java.util.concurrent.ConcurrentHashMap

/** The home header's scan runner: hands each scan on to the tree's junk scanner and keeps it by its key. */
class ScanExecutor {
    private val taskMap = ConcurrentHashMap<String, DocumentDeleter>()

    fun getTaskMap(): Map<String, DocumentDeleter> = taskMap

    fun execute(deleter: DocumentDeleter) {
        taskMap[deleter.key] = deleter
        app.junk.clean.ScanExecutor.instance.execute(deleter)
    }

    companion object {
        @JvmStatic
        val instance: ScanExecutor by lazy { ScanExecutor() }
    }
}
