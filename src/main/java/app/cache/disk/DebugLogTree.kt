package app.cache.disk

import app.cache.analytics.ConfigClient
import app.core.AppLog

class DebugLogTree(message: String) : EventCallbacks.Listener {

    override fun onResult(result: Any?) {

        // Each byte is XOR-ed with the one before it, the first with a fixed key.
        val bytes = byteArrayOf()
        for (index in 11 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 11).toByte()
        val tag = String(bytes, Charsets.UTF_8)

        AppLog.log(tag, LogFormat.format(result))
    }

    override fun onShow() {

        val tracker = ConfigClient.tracker()

        // Each byte is XOR-ed with the one before it, the first with a fixed key.
        val eventBytes = byteArrayOf()
        for (index in 14 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 181).toByte()
        tracker.logEvent(String(eventBytes, Charsets.UTF_8))

        val appLog = AppLog

        val logBytes = byteArrayOf()
        for (index in 14 downTo 1) {
            logBytes[index] = (logBytes[index].toInt() xor logBytes[index - 1].toInt()).toByte()
        }
        logBytes[0] = (logBytes[0].toInt() xor 181).toByte()
        appLog.record(String(logBytes, Charsets.UTF_8))
    }

    override fun onFailure(error: Any?) {

        // Each byte is XOR-ed with the one before it, the first with a fixed key.
        val bytes = byteArrayOf()
        for (index in 12 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 255).toByte()
        val tag = String(bytes, Charsets.UTF_8)

        AppLog.log(tag, LogFormat.format(error))
    }

    override fun onDismiss(message: String) {

        val tracker = ConfigClient.tracker()

        // Each byte is XOR-ed with the one before it, the first with a fixed key.
        val eventBytes = byteArrayOf()
        for (index in 15 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 213).toByte()
        tracker.logEvent(String(eventBytes, Charsets.UTF_8))

        val appLog = AppLog

        val logBytes = byteArrayOf()
        for (index in 15 downTo 1) {
            logBytes[index] = (logBytes[index].toInt() xor logBytes[index - 1].toInt()).toByte()
        }
        logBytes[0] = (logBytes[0].toInt() xor 213).toByte()
        appLog.record(String(logBytes, Charsets.UTF_8))
    }

    override fun onClick() {
    }

    override fun onMessage(message: String) {
    }

    override fun onComplete() {
    }

    override fun onStart() {
    }
}
