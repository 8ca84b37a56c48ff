// Stand-in for the VIMedia social SDK's result type (login / user-info answers), under the package the app names.
package app.social.login

/** A social SDK answer: a code (1 = success), a message and the extra values it carries. */
class SocialResult(
    val code: Int,
    val message: String?,
    private val extras: Map<String, String> = emptyMap()
) {
    fun copyExtrasTo(target: MutableMap<String, String>) {
        target.putAll(extras)
    }

    override fun toString(): String = "SocialResult(code=$code, message=$message)"
}
