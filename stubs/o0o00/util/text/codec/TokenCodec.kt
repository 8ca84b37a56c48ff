// Stand-in for the app's hidden token decoder: it returns the token as given and decodes nothing.
package o0o00.util.text.codec

object TokenCodec {
    fun decode(token: String): String = token
}
