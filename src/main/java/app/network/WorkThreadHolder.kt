/*
 * Shares one background HandlerThread, which is created and started the first time
 * workThread.value is read.
 */
package app.network

import android.os.HandlerThread

object WorkThreadHolder {

    val workThread = lazy {
        HandlerThread("work:handler").apply {
            start()
        }
    }


}
