/*
 * Defines a WorkManager worker that logs one line on each start and hands the real job to
 * AliveStWorkStarter through CallbackToFutureAdapter. Its companion holds the values the starter
 * shares with it: a log prefix and tag, two preference keys, a table of delays and a table of
 * sixteen labels, with both tables indexed by the same stage counter.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import app.lib.common.base.util.log.AppLog as Logs
import app.strings.XorStrings
import common.strings.build.bytes.ByteTextSource

class AliveStWork(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    /**
     * The returned future resolves only when AliveStWorkStarter calls its completer, so
     * WorkManager treats the work as running until then.
     */
    override fun startWork(): ListenableFuture<Result> {
        val log = logger
        val bytes = byteArrayOf()
        // Decodes in place: each byte is xored with the one before it, the first with a fixed key
        for (i in bytes.size - 1 downTo 1) {
            // Walking from the end downward keeps bytes[i - 1] still encoded while bytes[i] is
            // changed; an upward loop would xor against bytes already decoded.
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (218.toByte().toInt() xor bytes[0].toInt()).toByte()
        log.info("$logPrefix ${String(bytes)}")
        return CallbackToFutureAdapter.getFuture(AliveStWorkStarter)
    }

    companion object {

        internal val logPrefix = byteArrayOf().let {
            XorStrings.xor(it, 154)
            String(it)
        }
        internal val logTag = ByteTextSource.joinDecoded(byteArrayOf(), 2, StringBuilder(), logPrefix)
        internal val counterKey = byteArrayOf().let { ByteTextSource.decode(it, 147, it, Charsets.UTF_8) }
        internal val timeKey = byteArrayOf().let { ByteTextSource.decode(it, 17, it, Charsets.UTF_8) }


        /**
         * The starter reads these as offsets per stage: stage 0 waits for delaySeconds[0] to pass,
         * and each later run waits for the difference between neighbouring entries.
         */
        internal val delaySeconds = longArrayOf()

        internal val labels = arrayOf(
            byteArrayOf().let { ByteTextSource.decode(it, 224, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 196, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 169, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 49, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 164, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 253, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 188, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 69, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 26, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 82, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 90, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 219, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 191, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 221, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 126, it, Charsets.UTF_8) },
            byteArrayOf().let { ByteTextSource.decode(it, 122, it, Charsets.UTF_8) },
        )

        /**
         * A getter rather than a stored value, so each access calls Logs.create with logTag again.
         */
        internal val logger get() = Logs.create(logTag)
    }

}
