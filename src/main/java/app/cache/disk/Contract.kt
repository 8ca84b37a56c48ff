/*
 * Declares the success/error callback, a list-screen action callback built on it, and a shared
 * SdkConfig whose sdkType is set once when the companion initializes.
 */
package app.cache.disk

import ad.sdk.config.SdkConfig
import util.text.StringDecoder

interface Contract {

    interface Callback2 {

        fun onSuccess(resId: Any?)

        fun onError(resId: Any?)
    }


    interface ActionCallback : Callback2 {

        fun onLoadStart()

        fun onLoadMore()

        fun onShowToast(message: String)

        fun onRefresh()

        fun onFinish()

        fun onShowMessage(text: String)
    }

    companion object {

        val api: SdkConfig = SdkConfig().apply {
            sdkType = StringDecoder.decode(byteArrayOf(), 7)
        }
    }
}
