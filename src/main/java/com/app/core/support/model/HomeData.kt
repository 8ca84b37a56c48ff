package com.app.core.support.model

import app.scenes.model.UpdateInfo

/**
 * What the home page shows: its scene tiles ([mainList], the first three on top), the user's extra tiles, the tools
 * grid, the info list and the count under it.
 */
class HomeData(
    val mainList: List<UpdateInfo>?,
    val extraList: List<UpdateInfo>?,
    val toolList: List<UpdateInfo>?,
    val infoList: List<UpdateInfo>?,
    val footerCount: Int
)
