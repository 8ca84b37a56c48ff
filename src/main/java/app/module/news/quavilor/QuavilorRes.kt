package app.module.news.quavilor

import app.R

/**
 * 引导图片的 drawable id。
 */
object QuavilorRes {
    @JvmField val quavilor_img_guide_click_1 = R.drawable.quavilor_img_guide_click_1
    @JvmField val quavilor_img_guide_click_2 = R.drawable.quavilor_img_guide_click_2
}
