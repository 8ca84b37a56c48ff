package app.api.core.ad.util

import android.util.Log
import app.api.core.log.ApiLogTag

/** Writes one info line under [ApiLogTag]: "tag: message". */
fun ApiLogTag.info(tag: String, message: String) {
    Log.i(TAG, "$tag: $message")
}
