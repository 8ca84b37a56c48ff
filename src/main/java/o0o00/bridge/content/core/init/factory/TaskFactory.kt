package o0o00.bridge.content.core.init.factory

import o0o00.bridge.content.core.init.callback.InitCallback
import o0o00.bridge.content.core.init.holder.SdkHolder

/** Makes the start-up callback for a decoded token and keeps it as the current one. */
object TaskFactory {
    fun create(token: String?): InitCallback = InitCallback(token).also { SdkHolder.instance = it }
}
