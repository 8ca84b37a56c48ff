/*
 * Holds a titled group whose item list can be changed in place.
 */
package app.wallpaper.model.category

data class CategoryGroup(
    val title: String,
    val items: MutableList<CategoryItem>
)
