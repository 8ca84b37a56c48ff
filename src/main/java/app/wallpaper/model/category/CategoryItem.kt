/*
 * Category entry with a default id of 1, a changeable label and an optional parent callback.
 */
package app.wallpaper.model.category

import app.adapter.entity.CategoryEntry
import ads.nativead.host.HostCallback

class CategoryItem(
    override val categoryId: Int = 1
) : CategoryEntry {

    var label: String = ""
    var parent: HostCallback? = null
}
