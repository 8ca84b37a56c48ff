package app.boot.task

import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs
import app.util.text.codec.bytes.ByteDecoder
import strings.runtime.StringDecoder

class ElapsedChecker2(@JvmField val thresholdSeconds: Long) : Function<Long, Boolean> {

  override fun apply(start: Long): Boolean {
    val diff = abs(System.currentTimeMillis() - start) / 1000
    val logger = LogFactory.logger()
    // each byte is XOR-ed with the one before it, the first one with a fixed key
    val bs = byteArrayOf()
    for (i in bs.size - 1 downTo 1) {
      bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
    }
    if (bs.isNotEmpty()) bs[0] = (97 xor bs[0].toInt()).toByte()
    logger.log(String(bs, Charsets.UTF_8) + ByteDecoder.decode(byteArrayOf(), 8) + thresholdSeconds + StringDecoder.decode(byteArrayOf(), 74) + diff + ']')
    return diff > thresholdSeconds
  }
}
