package app.sdk.ads.core.api.view

import android.view.ViewGroup
import ads.nativead.host.NativeHost
import ads.nativead.hostimpl.ViewGroupHost

/** An ad's place in a page: the ad facade's host over a view group. */
object AdContainer {
    @JvmStatic
    fun of(group: ViewGroup): NativeHost = ViewGroupHost(group)
}
