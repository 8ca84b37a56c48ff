package o0o00.bridge.content.core.init.holder

import o0o00.bridge.content.core.init.callback.InitCallback

/** The current start-up callback of the content SDK. */
object SdkHolder {
    var instance: InitCallback = InitCallback(null)
}
