/*
 * Holds one task's fields as strings that Gson deserializes, with setters private to the class;
 * model starts from a decoded default and the other fields from empty strings.
 */
package ad.sdk.config

import ad.util.text.codec.core.StringDecoder
import strings.codec.StringCipher

class TaskRequest {

    companion object {
        /**
         * Decodes three strings on class load and drops the results.
         */
        init {
            StringCipher.decode(byteArrayOf(-117), 187)
            StringDecoder.decode(byteArrayOf(), 166)
            StringCipher.decode(byteArrayOf(105), 91)
        }
    }

    @com.google.gson.annotations.SerializedName("dpId")
    var dpId: String = ""
        private set

    @com.google.gson.annotations.SerializedName("url")
    var url: String = ""
        private set

    @com.google.gson.annotations.SerializedName("taskid")
    var taskId: String = ""
        private set

    @com.google.gson.annotations.SerializedName("model")
    var model: String = StringCipher.decode(byteArrayOf(114), 66)
        private set

}
