/*
 * Receives one log line with its priority, tag, message and optional throwable.
 */
package logging

interface LogSink {
    fun println(priority: Int, tag: String, message: String, throwable: Throwable?)
}
