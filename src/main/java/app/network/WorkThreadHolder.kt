package app.network

import android.os.HandlerThread
import o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo

object WorkThreadHolder {

    val workThread = o00Oo.o0ooO00o {
        // Started as soon as it is created, so callers always get a running thread whose looper is
        // ready.
        HandlerThread("work:handler").apply {
            start()
        }
    }


}
