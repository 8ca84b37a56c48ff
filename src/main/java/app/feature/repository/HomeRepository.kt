package app.feature.repository

import app.home.domain.HomeData
import app.scenes.model.UpdateInfo

/** The home page's data source, as its view model reads it. */
class HomeRepository(private val data: HomeData) : HomeData by data {

    /** The icon of each entry, by its function id. */
    fun withIcons(items: List<UpdateInfo>): List<UpdateInfo> {
        items.forEach { it.flags = data.getIconResId(it.type) }
        return items
    }
}
