package app.support

import app.config.xml.XmlListLoader
import common.util.LazyHelper
import java.io.InputStream

class AssetLoader : XmlListLoader() {
    companion object {

        val moduleLazy = LazyHelper.create {
            AssetLoader().apply { start() }
        }
    }
    override fun getRootTag(): String = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 145)

    override fun openStream(): InputStream {
        return context.assets.open(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 213))
    }
}
