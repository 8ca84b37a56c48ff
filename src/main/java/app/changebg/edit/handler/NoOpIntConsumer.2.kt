package app.changebg.edit.handler

import base.lib.core.function.Consumer

object NoOpIntConsumer : Consumer<Int> {
    override fun accept(value: Int?) = Unit
}
