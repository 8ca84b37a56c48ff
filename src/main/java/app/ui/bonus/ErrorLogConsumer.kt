/*
 * Logs a failure through the presenter's logger, appending the throwable's message to a fixed
 * prefix. The cast throws if anything other than a Throwable is passed.
 */
package app.ui.bonus

import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder

class ErrorLogConsumer<T : Any>(val presenter: BonusPresenter) : Consumer<T> {

    override fun accept(t: T) {
        val it = t as Throwable
        BonusPresenter.getLogger(presenter)
            .log(StringDecoder.decode(byteArrayOf(), 215) + it.message)
    }

}
