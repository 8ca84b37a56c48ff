package app.lottery.sdk.feature

/** The lottery's colours. */
object Colors {
    @JvmField
    val lottery_item_color = R.color.lottery_item_color

    @JvmField
    val black_999999 = R.color.black_999999
}
