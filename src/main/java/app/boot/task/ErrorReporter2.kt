/*
 * Callbacks for a task's lifecycle: start, result, cancel, error and finish.
 */
package app.boot.task

interface ErrorReporter2 {
    fun onCancel()
    fun onResult(flag: Boolean)
    fun onFinish()
    fun onError(error: Throwable)
    fun onStart()
}
