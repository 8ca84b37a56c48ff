package app.hotwords.api

import app.serial.annotation.naming.SerialNameAnnotation

class HotSearchItem {
    @SerialNameAnnotation("keyword")
    val keyword: String = ""

    @SerialNameAnnotation("searches")
    private val searches: Long = 0
}
