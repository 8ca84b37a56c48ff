/*
 * Callbacks for preparing a renderer on a host, replacing an old renderer, and closing.
 */
package ads.nativead.host

import ads.nativead.renderer.NativeAdRenderer

interface HostCallback {
    fun onPrepare(host: NativeHost, newRenderer: NativeAdRenderer): Boolean

    fun onUpdate(
        host: NativeHost, oldRenderer: NativeAdRenderer?, newRenderer: NativeAdRenderer
    ): Boolean

    fun close()
}
