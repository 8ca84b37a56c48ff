package app.lifecycle.ad

import app.ad.source.config.AdSourceKey

/** A check run before an ad slot loads; true blocks the load. */
fun interface AdLoadFilter {
    fun apply(slot: AdSourceKey): Boolean
}
