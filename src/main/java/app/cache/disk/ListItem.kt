/*
 * Base model for a list row with a mutable name. Subclasses must supply title, summary, hint and
 * actions; the other text fields default to empty and onBind does nothing.
 */
package app.cache.disk

abstract class ListItem(var name: String) {
    abstract val title: CharSequence
    open val subtitle: String = ""
    open val description: String = ""
    open val footer: String = ""
    abstract val summary: CharSequence
    abstract val hint: CharSequence
    abstract val actions: List<ViewAction>
    open fun onBind(holder: Any?) {}
}
