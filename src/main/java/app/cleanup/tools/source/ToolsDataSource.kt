/*
 * Contract for loading and saving tool items and for looking up a tool's icon. The load and save
 * calls suspend.
 */
package app.cleanup.tools.source

import app.cleanup.tools.model.ToolItem

interface ToolsDataSource {

    suspend fun loadItems(): List<ToolItem>

    suspend fun saveItems(list: List<ToolItem>): Boolean

    fun getIconRes(type: Int): Int
}
