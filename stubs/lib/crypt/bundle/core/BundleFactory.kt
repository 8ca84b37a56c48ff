// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package lib.crypt.bundle.core

object BundleFactory {
    @JvmStatic
    fun create(bytes: ByteArray, key: Int, target: Any?): android.os.Bundle = android.os.Bundle()
}
