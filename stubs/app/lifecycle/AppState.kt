// Stand-in for the app's string decoders and helpers (hidden strings): decoders return the given bytes as text and decode nothing; text builders return the plain concatenation of their inputs' texts.
@file:Suppress("UNUSED_PARAMETER")

package app.lifecycle

object AppState {
    object ByteDecoder {
        object StringDecoder {
            @JvmStatic
            fun decode(bytes: ByteArray, key: Int): String = String(bytes, kotlin.text.Charsets.UTF_8)
        }
    }
}

object CloseClickListener {
    object ByteTextSource {
        object TextBuilderUtil {
            @JvmStatic
            fun builderWith(value: Any?): StringBuilder = StringBuilder().append(value)
        }
    }
}
