/*
 * Applies a loaded settings record to the presenter. A non-null record becomes config, its limit
 * becomes amount and its enabled flag is posted to loading. A message carrying the amount follows.
 */
package app.ui.bonus

import app.model.settings.Settings2
import app.text.codec.bytes.plain.ByteDecoder
import io.reactivex.rxjava3.functions.Consumer
import support.text.StringDecoder

class ConfigSuccessConsumer<T : Any>(val presenter: BonusPresenter) : Consumer<T> {
    override fun accept(t: T) {
        val it = t as Settings2?
        if (it != null) {
            presenter.config = it
            presenter.amount = it.limit
            presenter.loading.postValue(it.enabled)
            presenter.message.postValue(
                StringDecoder.decode(byteArrayOf(), 212) + presenter.amount + ""
            )
        } else {
            // A null result falls back to a default Settings2, giving amount 50 and loading true,
            // and the message uses a different prefix.
            presenter.config = Settings2()
            BonusPresenter.getConfig(presenter).let { presenter.amount = it.limit }
            BonusPresenter.getConfig(presenter).let {
                presenter.loading.postValue(it.enabled)
            }
            presenter.message.postValue(
                ByteDecoder.decode(byteArrayOf(), 128) + presenter.amount + ""
            )
        }
    }
}
