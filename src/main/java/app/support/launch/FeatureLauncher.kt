package app.support.launch

import android.content.Context
import android.util.Log

/**
 * Opens the feature a deep link asks for. Which feature it opens is hidden in the app's strings,
 * so it only records the request.
 */
class FeatureLauncher private constructor() {

    fun launch(context: Context) {
        Log.i("FeatureLauncher", "launch from $context")
    }

    companion object {
        @JvmStatic
        val instance: FeatureLauncher by lazy { FeatureLauncher() }
    }
}
