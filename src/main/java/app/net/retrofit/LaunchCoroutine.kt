package app.net.retrofit

import oO000Oo0.o00Oo.o0000o

// Runs the action and prints any failure instead of rethrowing it.
suspend inline fun o0000o.launchCoroutine(action: suspend () -> Unit) {
    try {
        action()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
