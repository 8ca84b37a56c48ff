/*
 * Logs the failure's message through the presenter's logger and falls back to defaultConfig in
 * configState.
 */
package app.cache.presenter

import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

class ErrorConsumer<T>(private val presenter: CachePresenter) : o0o0O0oo<T>{
    override fun accept(t: T) {
        // The cast assumes T is a Throwable.
        presenter.view.e(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 41) + (t as Throwable).message)
        presenter.configState.oOO0Oo00(presenter.defaultConfig())
    }
}
