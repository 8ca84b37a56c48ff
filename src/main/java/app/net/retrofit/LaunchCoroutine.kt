package app.net.retrofit

import kotlinx.coroutines.CoroutineScope

// Runs the action and prints any failure instead of rethrowing it.
suspend inline fun CoroutineScope.launchCoroutine(action: suspend () -> Unit) {
    try {
        action()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
