/*
 * Holds a CpuAdLoader that is created lazily through ConfigHolderFactory when service is first
 * read.
 */
package app.news.data.impl.config

import app.ad.sdk.click.CpuAdLoader
import guard.strings.StringDecoder

class ConfigHolder {
    val service: Lazy<CpuAdLoader> = lazy(ConfigHolderFactory)

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 210)
        }
    }
}
