/*
 * Accepts a ConfigResponse and discards it, changing no state.
 */
package app.ui.bonus

import app.proxy.cache.core.data.model.ConfigResponse
import io.reactivex.rxjava3.functions.Consumer

object NoOpConsumer : Consumer<ConfigResponse> {

    override fun accept(value: ConfigResponse) {
    }

}
