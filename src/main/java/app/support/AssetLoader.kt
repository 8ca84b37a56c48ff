/*
 * Supplies an XmlListLoader that reads an XML asset under a fixed root tag; moduleLazy builds and
 * starts one instance on first access.
 */
package app.support

import app.config.xml.XmlListLoader
import java.io.InputStream

class AssetLoader : XmlListLoader() {
    companion object {

        val moduleLazy = lazy {
            AssetLoader().apply { start() }
        }
    }
    override val rootTag: String
        get() = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 145)

    override fun openStream(): InputStream {
        return getContext().assets.open(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 213))
    }
}
