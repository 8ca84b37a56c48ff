package app.lottery.sdk.feature

/** The lottery's drawables. */
object Drawables {
    @JvmField
    val lottery_list_btn_bg = R.drawable.lottery_list_btn_bg

    @JvmField
    val lottery_list_btn_dis_bg = R.drawable.lottery_list_btn_dis_bg

    @JvmField
    val lottery_small_red_packet_icon = R.drawable.lottery_small_red_packet_icon

    @JvmField
    val lottery_big_red_packet_icon = R.drawable.lottery_big_red_packet_icon
}
