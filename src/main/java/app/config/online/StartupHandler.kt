/*
 * On each ConfigResponse, ignores its contents, creates a new OnlineConfig record, and sets one
 * decoded action type.
 */
package app.config.online

import app.proxy.cache.core.data.model.ConfigResponse
import base.text.StringCipher

object StartupHandler : (ConfigResponse) -> Unit {
    override fun invoke(response: ConfigResponse) {
        OnlineConfig.createRecord()
            .setActionType(StringCipher.decode(byteArrayOf(), 182))
    }

}
