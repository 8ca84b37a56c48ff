/*
 * Holds a title text that can be replaced and a subtitle fixed at construction.
 */
package app.functional

data class Title(
    var text: String = "",
    val subtitle: String = ""
)
