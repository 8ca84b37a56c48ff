package com.tz.gg.kits.deeplink

/**
 * The ad pages a deep link opens, by ad position (a link's path `/position/id`). The tree names neither the entries
 * nor their positions, which would be hidden strings (`""` here): one entry stands for them.
 */
enum class DeepLinkAd(val position: String) {
    AD("")
}
