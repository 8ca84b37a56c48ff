package app.base.presenter

import app.boot.task.StringKeys

/** Told by a list page when one of its ad tiles is ready or has failed; [adsEnabled] says whether the page shows ads. */
class Presenter(val adsEnabled: Boolean) {
    fun notifyReady(tag: String) {
        StringKeys.instance.firstStore.debug(tag)
    }

    fun notifyFailed(tag: String) {
        StringKeys.instance.firstStore.warn(tag)
    }
}
