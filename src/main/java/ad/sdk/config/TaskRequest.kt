package ad.sdk.config

import ad.util.text.codec.core.StringDecoder
import strings.codec.StringCipher

class TaskRequest {

    companion object {
        init {
            StringCipher.decode(byteArrayOf(-117), 187)
            StringDecoder.decode(byteArrayOf(), 166)
            StringCipher.decode(byteArrayOf(105), 91)
        }
    }

    @ad.serial.json.annotation.SerialNameAnnotation("dpId")
    var dpId: String = ""
        private set

    @ad.serial.json.annotation.SerialNameAnnotation("url")
    var url: String = ""
        private set

    @ad.serial.json.annotation.SerialNameAnnotation("taskid")
    var taskId: String = ""
        private set

    @ad.serial.json.annotation.SerialNameAnnotation("model")
    var model: String = StringCipher.decode(byteArrayOf(114), 66)
        private set

}
