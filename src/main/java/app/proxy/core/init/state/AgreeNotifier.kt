package app.proxy.core.init.state

import app.proxy.cache.AppProxy

object AgreeNotifier {

    /** The user accepted the agreement: the app proxy starts. */
    fun notifyAgreed() {
        AppProxy.checkAndStart()
    }
}
