package app.hotwords.api

import app.serial.annotation.naming.SerialNameAnnotation

class HotwordsData {
    @SerialNameAnnotation("topwords")
    var topwords: List<HotSearchItem>? = null
}
