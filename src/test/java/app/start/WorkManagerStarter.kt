package app.start

import androidx.work.Configuration
import androidx.work.WorkManager
import org.robolectric.RuntimeEnvironment

/** Android starts WorkManager through the manifest's InitializationProvider, which Robolectric doesn't run. */
fun startWorkManager() {
    WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
}
