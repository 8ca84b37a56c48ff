package o0o00.bridge.content.core.init.callback

/** The content SDK's start-up callback that [ads.cpu.feed.SdkInitializer] hands to the SDK; [state] is what it reached. */
open class InitCallback(val token: String?) {
    var state: Int = 0
}
