package com.mc.cpyr.lib_common.dialog

/** What a game round awards. */
enum class GameAwardType {
    GOLD,
    GIFTBAG,
    REDPACKET,
    INTELLECT_UNLOCK
}
