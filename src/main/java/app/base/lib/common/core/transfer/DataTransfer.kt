package app.base.lib.common.core.transfer

import java.util.concurrent.ConcurrentHashMap

/** Hands values from one page to the next it opens (the home header's junk lists). */
class DataTransfer {
    val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    companion object {
        @JvmStatic
        val instance: DataTransfer by lazy { DataTransfer() }
    }
}
