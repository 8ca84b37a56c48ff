package app.boot.task

import app.common.log.Logger

class CompositeListener : ErrorReporter2 {
  @JvmField
  val listeners = LinkedHashSet<ErrorReporter2>()

  override fun start() {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.start()
        }
      }
    } catch (e: Exception) {
      // each byte is XOR-ed with the one before it, the first one with a fixed key
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      bs[0] = (60 xor bs[0].toInt()).toByte()
      Logger.logError(e, String(bs, Charsets.UTF_8))
    }
  }

  override fun setEnabled(enabled: Boolean) {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.setEnabled(enabled)
        }
      }
    } catch (e: Exception) {
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      bs[0] = (193 xor bs[0].toInt()).toByte()
      Logger.logError(e, String(bs, Charsets.UTF_8))
    }
  }

  override fun reportError(error: Throwable) {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.reportError(error)
        }
      }
    } catch (e: Exception) {
      val bs = byteArrayOf()
      for (i in 26 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      bs[0] = (157 xor bs[0].toInt()).toByte()
      Logger.logError(e, String(bs, Charsets.UTF_8))
    }
  }

  override fun stop() {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.stop()
        }
      }
    } catch (e: Exception) {
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      bs[0] = (160 xor bs[0].toInt()).toByte()
      Logger.logError(e, String(bs, Charsets.UTF_8))
    }
  }

  override fun flush() {
    try {
      if (listeners.isNotEmpty()) {
        for (l in listeners) {
          l.flush()
        }
      }
    } catch (e: Exception) {
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      bs[0] = (197 xor bs[0].toInt()).toByte()
      Logger.logError(e, String(bs, Charsets.UTF_8))
    }
  }
}
