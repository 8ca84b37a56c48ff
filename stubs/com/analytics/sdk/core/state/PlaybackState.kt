// Stand-in for the analytics SDK's playback switch (com.analytics.sdk.core.state.PlaybackState): the SDK can't be had;
// the switch is off.
package com.analytics.sdk.core.state

object PlaybackState {
    @JvmStatic
    fun isEnabled(): Boolean = false
}
