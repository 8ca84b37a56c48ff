package app.popup.core.ad.id

/** The popup's ad ids: the flow path names each step's ad by its slot id, so a name resolves to itself. */
object AdIds {
    @JvmStatic
    fun resolve(name: String): String = name
}
