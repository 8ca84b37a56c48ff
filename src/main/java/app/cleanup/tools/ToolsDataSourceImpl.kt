/*
 * Supplies a fixed set of eight tools with type codes 111 to 811 in steps of 100, and maps a type
 * code to a drawable id from DrawableIds. Saving is declined by returning false. Nothing is
 * stored, so each loadItems call builds a new list.
 */
package app.cleanup.tools

import app.DrawableIds
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.source.ToolsDataSource

class ToolsDataSourceImpl : ToolsDataSource {

    companion object {
        init {
            // Decoder call made once when the class is loaded; its result is unused.
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 154)
        }
    }

    override suspend fun loadItems(): List<ToolItem> {
        return arrayListOf(
                ToolItem(111),
                ToolItem(211),
                ToolItem(311),
                ToolItem(411),
                ToolItem(511),
                ToolItem(611),
                ToolItem(711),
                ToolItem(811)
        )
    }

    /**
     * Codes 101 to 104 have icons here but are not in the loaded list. Any other code, such as
     * 999, falls to else and gets the same icon as 111.
     */
    override fun getIconRes(type: Int): Int {
        return when (type) {
            111 -> DrawableIds.cleanup_icon_tools_weather
            211 -> DrawableIds.cleanup_icon_tools_calendar
            311 -> DrawableIds.cleanup_icon_tools_flow
            411 -> DrawableIds.cleanup_icon_tools_parameter
            511 -> DrawableIds.cleanup_icon_tools_flashlight_open
            611 -> DrawableIds.cleanup_icon_tools_font
            711 -> DrawableIds.cleanup_icon_tools_alarm
            811 -> DrawableIds.cleanup_icon_tools_album
            101 -> DrawableIds.cleanup_icon_fdj
            102 -> DrawableIds.cleanup_icon_sbcc
            103 -> DrawableIds.cleanup_icon_tzql
            104 -> DrawableIds.cleanup_icon_znyl
            else -> DrawableIds.cleanup_icon_tools_weather
        }
    }

    /**
     * The list is ignored, so callers see every save as not done.
     */
    override suspend fun saveItems(list: List<ToolItem>): Boolean {
        return false
    }
}
