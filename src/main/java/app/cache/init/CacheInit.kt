/*
 * Posts a configuration JSON string through the shared API's postConfig call.
 */
package app.cache.init

import app.proxy.api.AppState

class CacheInit {

    fun postConfig(json: String) =
        AppState.api().postConfig(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 92), json)
}
