package app.lottery.sdk.feature

/** The lottery's layouts. */
object Layouts {
    @JvmField
    val lottery_layout_lottery_award = R.layout.lottery_layout_lottery_award
}
