/*
 * Pairs a PageItem with an integer type; both fields stay mutable.
 */
package app.cleanup.classify.item

import app.functional.PageItem

data class ClassifyItem(var type: Int, var item: PageItem)
