package app.lottery.sdk.feature

/** The lottery's view ids. */
object Ids {
    @JvmField
    val lottery_small_red_packet_btn = R.id.lottery_small_red_packet_btn

    @JvmField
    val lottery_small_red_packet_title = R.id.lottery_small_red_packet_title

    @JvmField
    val lottery_small_red_packet_sub_title = R.id.lottery_small_red_packet_sub_title

    @JvmField
    val lottery_small_red_packet_iv = R.id.lottery_small_red_packet_iv
}
