/*
 * Callback contract for ad lifecycle events, where only onError carries data.
 */
package app.ad.callback

interface AdEventListener {
    fun onShow()
    fun onReward()
    fun onLoadEnd()
    fun onClick()
    fun onClose()
    fun onError(error: String)
    fun onLoadSuccess()
}
