package app.adapter.entity

/** A row of a category list: the id that tells its kind apart. */
interface CategoryEntry {
    val categoryId: Int
}
