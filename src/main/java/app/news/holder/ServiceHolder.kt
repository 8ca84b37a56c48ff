/*
 * Holds one ServiceHolder that is created lazily, on the first read of serviceLazy.
 */
package app.news.holder

import security.strings.ByteDecoder

class ServiceHolder {
    companion object COMPANION {
        @JvmField
        val serviceLazy: Lazy<ServiceHolder> = lazy { ServiceHolder() }

        init {
            ByteDecoder.decode(byteArrayOf(), 80)
        }
    }
}
