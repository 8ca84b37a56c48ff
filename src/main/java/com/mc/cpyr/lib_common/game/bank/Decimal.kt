package com.mc.cpyr.lib_common.game.bank

/** Number of decimal places a balance is kept to; [unit] is that count. */
enum class Decimal(val unit: Int) {
    NO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
