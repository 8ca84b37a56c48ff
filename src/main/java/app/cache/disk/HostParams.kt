/*
 * Holds a context, name, SdkConfig and enabled flag; getActivity returns that context.
 */
package app.cache.disk

import ad.sdk.config.SdkConfig
import android.content.Context

class HostParams(
    val context: Context,
    val name: String,
    val config: SdkConfig,
    val enabled: Boolean
) {
    fun getActivity(): Context {
        return context
    }
}
