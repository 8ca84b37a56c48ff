/*
 * Mutable holder for a named, titled page list at some level.
 */
package app.model

import app.transition.model.PageInfo

class Catalog {
    var name: String = ""
    var title: String = ""
    var items: List<PageInfo>? = null
    var level: Int = 1
}
