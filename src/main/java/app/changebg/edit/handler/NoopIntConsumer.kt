package app.changebg.edit.handler

import io.reactivex.rxjava3.functions.Consumer

object NoopIntConsumer : Consumer<Int> {
    // Ignores the emitted value.
    override fun accept(obj: Int) {
    }
}
