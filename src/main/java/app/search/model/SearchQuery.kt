/*
 * Holds one search query's text, empty unless given at construction.
 */
package app.search.model

class SearchQuery {
    @JvmField
    var text: String = ""

    constructor()

    constructor(text: String) : this() {
        this.text = text
    }
}
