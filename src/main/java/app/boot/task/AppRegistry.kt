/*
 * Holds process-wide registration state for the boot task code: an enabled flag, a list of
 * receivers, a lazily built SelectionAdapter and a few Rx helpers. observeReady reads the online
 * common config and reports whether its head entries carry any positive total urlId. markUpdated
 * stores a timestamp through SettingsStore, and observeIdle is a fixed answer.
 */
package app.boot.task

import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.config.online.OnlineConfig
import app.framework.AppComponentHolder
import app.settings.store.SettingsStore

object AppRegistry {

  @JvmField
  val instance: AppRegistry = this

  @JvmField
  var enabled: Boolean = true

  /**
   * Copy-on-write lets threads add or remove receivers while another thread iterates over a
   * snapshot.
   */
  @JvmField
  val receivers: CopyOnWriteArrayList<Receiver> = CopyOnWriteArrayList()

  /**
   * Built on the first read of value, so the base app component must already be set by then.
   */
  @JvmField
  val componentProvider = lazy {
    SelectionAdapter(AppComponentHolder.baseAppComponent.application())
  }

  /**
   * A missing config or commonConfig becomes an error; otherwise urlIds 0 and 3 sum to 3, which
   * gives true, and null headEntries count as 0, which gives false.
   */
  fun observeReady(): Single<Boolean> {
    return (OnlineConfig.config?.commonConfig?.let { commonConfig ->
      Observable.just(commonConfig)
    } ?: Observable.error(NullPointerException(run {
      // each byte is XOR-ed with the one before it, the first one with a fixed key
      val bs = byteArrayOf()
      for (i in bs.size - 1 downTo 1) {
        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
      }
      if (bs.isNotEmpty()) bs[0] = (142 xor bs[0].toInt()).toByte()
      String(bs, Charsets.UTF_8)
    })))
      .firstOrError().map { cfg ->
        (cfg.headEntries?.sumOf { it.urlId } ?: 0) > 0
      }
  }

  fun markUpdated(isEmpty: Boolean) {
    // Zero marks the empty case, so any nonzero value is the last save time in epoch milliseconds.
    SettingsStore.getInstance().saveLong(if (isEmpty) 0L else System.currentTimeMillis())
  }

  fun observeIdle(): Single<Boolean> {
    // Always emits false.
    return Single.just(false)
  }

  init {
    // this string is decoded but its value is never used
    val bs = byteArrayOf()
    for (i in bs.size - 1 downTo 1) {
      bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
    }
    if (bs.isNotEmpty()) bs[0] = (176 xor bs[0].toInt()).toByte()
    String(bs, Charsets.UTF_8)
  }

  @JvmField
  val tag: String = run {
    val bs = byteArrayOf()
    for (i in bs.size - 1 downTo 1) {
      bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
    }
    if (bs.isNotEmpty()) bs[0] = (179 xor bs[0].toInt()).toByte()
    String(bs, Charsets.UTF_8)
  }

  interface Receiver {
    fun onReceive(context: Context, intent: Intent)
  }
}
