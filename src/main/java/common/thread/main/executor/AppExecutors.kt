package common.thread.main.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs tasks on the main thread. */
class AppExecutors private constructor() : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        handler.post(command)
    }

    companion object {
        private val executors by lazy { AppExecutors() }

        @JvmStatic
        fun getInstance(): AppExecutors = executors
    }
}
