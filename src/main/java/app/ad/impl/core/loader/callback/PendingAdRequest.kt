package app.ad.impl.core.loader.callback

import app.ad.loader.AdLoadCallback
import app.ad.source.config.AdSourceKey

/**
 * A load request that waits in a loader's queue for an ad of its source.
 */
interface PendingAdRequest : AdLoadCallback {
    val entity: AdSourceKey
}
