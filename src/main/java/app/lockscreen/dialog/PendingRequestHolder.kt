package app.lockscreen.dialog

import ad.sdk.config.AppSettings
import java.util.concurrent.atomic.AtomicReference

/**
 * A single in-process slot that carries a pending route between components.
 */
internal object PendingRequestHolder {
    /** The pending route, if any. */
    @JvmField
    var pending = AtomicReference<AppSettings.Route2>()
}
