package app.ui.bonus

import app.lib.common.core.data.remote.ConfigResponse
import io.reactivex.rxjava3.functions.Consumer

object NoOpConsumer : Consumer<ConfigResponse> {

    override fun accept(value: ConfigResponse) {
    }

}
