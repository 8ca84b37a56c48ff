/*
 * A WorkManager worker that checks whether a host is reachable by opening a TCP connection to port
 * 80 of an address decoded at runtime, then stores the result in UpdateScheduler.enabled.
 * startWork runs the check as a coroutine on the IO dispatcher and exposes it as a
 * ListenableFuture through CallbackToFutureAdapter. Both outcomes report Result.success(), then
 * schedule the next run through UpdateScheduler.enqueueUpdate, so the check repeats.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.gold.sync.UpdateScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.lib.common.base.util.log.AppLog as Logger
import com.text.codec.core.base.StringDecoder
import app.proxy.work.schedule.WorkScheduler
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.cipher.StringCipher

class NetworkUpdate constructor(
  context: Context,
  workerParams: WorkerParameters
) : ListenableWorker(context, workerParams) {

  override fun startWork(): ListenableFuture<Result> {
    return CallbackToFutureAdapter.getFuture { completer ->
      GlobalScope.launch(Dispatchers.IO) {
        try {
          val socket = Socket()

          socket.soTimeout = 5000

          socket.connect(InetSocketAddress(StringDecoder.decode(byteArrayOf(78, 107, 69, 50, 71, 72, 111, 98, 99, 104, 90, 106, 84, 83, 53, 66, 76, 65, 61, 61, 10), 65), 80))
          // Reaching this line means connect returned without throwing, so the flag is true here;
          // a failed connect goes to the catch block instead.
          val isConnected = socket.isConnected
          socket.close()
          logger.debug("${StringCipher.decrypt(byteArrayOf(), 35)}$isConnected")

          UpdateScheduler.enabled = isConnected
        } catch (e: Exception) {
          logger.error(StringDecoder.decode(byteArrayOf(), 180))
          // On failure the flag is cleared and the next check uses a fixed delay of 1500 rather
          // than the WorkScheduler.getSecondsDelta(60) delay used after success.
          UpdateScheduler.enabled = false
          completer.set(Result.success())
          UpdateScheduler.enqueueUpdate(1500L)
          // Leaving here stops the success-path lines below from setting the completer and
          // enqueueing a second time.
          return@launch
        }
        completer.set(Result.success())
        UpdateScheduler.enqueueUpdate(WorkScheduler.getSecondsDelta(60).toLong())
      }
      StringCipher.decrypt(byteArrayOf(), 124)
    }
  }

  companion object {

    init {
      StringCipher.decrypt(byteArrayOf(), 56)
    }

    /**
     * A getter, so every use fetches the logger again rather than caching it.
     */
    private val logger
      get() = Logger.getLogger(StringCipher.decrypt(byteArrayOf(), 154))
  }
}
