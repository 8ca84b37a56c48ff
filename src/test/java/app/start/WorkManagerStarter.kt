package app.start

import androidx.work.Configuration
import androidx.work.WorkManager
import org.robolectric.RuntimeEnvironment

/**
 * Android starts WorkManager through the manifest's InitializationProvider, which Robolectric doesn't run.
 * It stays set up across the tests of one class.
 */
fun startWorkManager() {
    try {
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
    } catch (e: IllegalStateException) {
    }
}
