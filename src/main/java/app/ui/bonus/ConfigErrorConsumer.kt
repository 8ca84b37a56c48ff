/*
 * Handles a failed settings load. It stores a default Settings2, so amount becomes 50 and loading
 * gets true. It then posts a message with that amount and logs the throwable's message.
 */
package app.ui.bonus

import app.model.settings.Settings2
import app.text.codec.bytes.plain.ByteDecoder
import io.reactivex.rxjava3.functions.Consumer

class ConfigErrorConsumer<T : Any>(val presenter: BonusPresenter) : Consumer<T> {
    override fun accept(t: T) {
        val it = t as Throwable
        presenter.config = Settings2()
        BonusPresenter.getConfig(presenter).let { presenter.amount = it.limit }
        BonusPresenter.getConfig(presenter).let {
            presenter.loading.postValue(it.enabled)
        }
        presenter.message.postValue(ByteDecoder.decode(byteArrayOf(), 96) + presenter.amount + "")
        BonusPresenter.getLogger(presenter).log(ByteDecoder.decode(byteArrayOf(), 49) + it.message)
    }
}
