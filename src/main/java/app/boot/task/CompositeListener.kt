/*
 * Fans each lifecycle callback out to every registered ErrorReporter2 in the order they were
 * added. Each method wraps its whole loop in one try block. An Exception from one listener
 * therefore skips the listeners after it for that call, and it is logged through
 * Logger.logException instead of reaching the caller. Throwables that are not Exceptions still
 * propagate.
 */
package app.boot.task

import app.lib.common.base.util.log.AppLog as Logger

class CompositeListener : ErrorReporter2 {
  /**
   * A LinkedHashSet keeps insertion order and ignores a second add of an equal listener, so each
   * listener hears a callback at most once.
   */
  @JvmField
  val listeners = LinkedHashSet<ErrorReporter2>()

  override fun onStart() {
    try {
      // With no listeners nothing runs and nothing is logged.
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.onStart()
        }
      }
    } catch (e: Exception) {
      // each byte is XOR-ed with the one before it, the first one with a fixed key
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      if (bs.isNotEmpty()) bs[0] = (60 xor bs[0].toInt()).toByte()
      Logger.logException(e, String(bs, Charsets.UTF_8))
    }
  }

  override fun onResult(flag: Boolean) {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.onResult(flag)
        }
      }
    } catch (e: Exception) {
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      if (bs.isNotEmpty()) bs[0] = (193 xor bs[0].toInt()).toByte()
      Logger.logException(e, String(bs, Charsets.UTF_8))
    }
  }

  /**
   * Each listener gets the same error object; the log records the listener's own exception, not
   * this error.
   */
  override fun onError(error: Throwable) {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.onError(error)
        }
      }
    } catch (e: Exception) {
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      if (bs.isNotEmpty()) bs[0] = (157 xor bs[0].toInt()).toByte()
      Logger.logException(e, String(bs, Charsets.UTF_8))
    }
  }

  override fun onCancel() {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.onCancel()
        }
      }
    } catch (e: Exception) {
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      if (bs.isNotEmpty()) bs[0] = (160 xor bs[0].toInt()).toByte()
      Logger.logException(e, String(bs, Charsets.UTF_8))
    }
  }

  override fun onFinish() {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.onFinish()
        }
      }
    } catch (e: Exception) {
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      if (bs.isNotEmpty()) bs[0] = (197 xor bs[0].toInt()).toByte()
      Logger.logException(e, String(bs, Charsets.UTF_8))
    }
  }
}
