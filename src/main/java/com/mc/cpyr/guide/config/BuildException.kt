/*
 * Runtime exception whose localized message is a decoded prefix followed by the mutable detail
 * message.
 */
package com.mc.cpyr.guide.config

import framework.text.TextDecoder

class BuildException(var mDetailMessage: String) : RuntimeException() {
    private val serialVersionUID: Long = 6208777692136933357L
    override fun getLocalizedMessage(): String =
        TextDecoder.decode(byteArrayOf(), 214) + mDetailMessage
}
