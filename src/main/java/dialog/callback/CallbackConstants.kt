package dialog.callback

import codec.strings.StringCodec

/**
 * Shared defaults for dialog callbacks.
 */
class CallbackConstants private constructor() {
    companion object {
        /**
         * Explicit "no value" marker.
         */
        val NONE: CallbackConstants? = null

        init {
            StringCodec.decode(byteArrayOf(), 129)
        }
    }
}
