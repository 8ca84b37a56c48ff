/*
 * Suspends the caller for 700 milliseconds, then always returns true.
 */
package app.clean.tx.ui

import kotlinx.coroutines.delay

suspend fun cleanDelayCoroutine(): Boolean {
    delay(700L)
    return true
}
