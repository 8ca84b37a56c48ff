package app.cache.disk

/** Icon (drawable) ids of the news part's popup scenes. */
object NewsPopupIds {
    @JvmField val img_pop_phone_screen = R.drawable.img_pop_phone_screen
    @JvmField val news_icon_pop_qq = R.drawable.news_icon_pop_qq
    @JvmField val news_icon_pop_wechat = R.drawable.news_icon_pop_wechat
    @JvmField val news_tp__pop_danliangxj = R.drawable.news_tp__pop_danliangxj
    @JvmField val news_tp_pop_power_in = R.drawable.news_tp_pop_power_in
    @JvmField val news_tp_pop_power_out = R.drawable.news_tp_pop_power_out
    @JvmField val news_tp_pop_sjncbz = R.drawable.news_tp_pop_sjncbz
    @JvmField val news_tp_pop_wifi_disconnect = R.drawable.news_tp_pop_wifi_disconnect
    @JvmField val news_tp_pop_yxsdbm = R.drawable.news_tp_pop_yxsdbm
    @JvmField val nf_img_pop_uninstall = R.drawable.nf_img_pop_uninstall
}
