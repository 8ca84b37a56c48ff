package app.changebg.edit.handler

import lib.common.functions.Consumer

object NoopIntConsumer : Consumer<Int> {
    // Ignores the emitted value.
    override fun accept(obj: Int) {
    }
}
