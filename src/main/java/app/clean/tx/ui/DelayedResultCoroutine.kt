package app.clean.tx.ui

import kotlinx.coroutines.delay

/**
 * Suspends for 700 milliseconds, then always returns true.
 */
suspend fun delayedResultCoroutine(): Boolean {
    delay(700)
    return true
}
