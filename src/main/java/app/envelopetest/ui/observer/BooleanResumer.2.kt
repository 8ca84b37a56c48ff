package app.envelopetest.ui.observer

import app.functional.ValueConsumer
import app.guard.StringDecoder
import logging.LogUtil
import app.text.TextDecoder
import kotlin.coroutines.Continuation

class BooleanResumer<T>(private val resumer: Continuation<T>) : ValueConsumer{

    override fun accept(value: Any?){
        val boolean =  value as Boolean
        LogUtil.log(StringDecoder.decode(byteArrayOf(), 39), TextDecoder.decode(byteArrayOf(), 174) + boolean)
        resumer.resumeWith(Result.success(boolean as T))
    }
}
