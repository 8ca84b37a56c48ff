/*
 * Presents the Wi-Fi disconnect news popup: an icon id, a TextRecord with one field whose second
 * part is coloured, and a fragment built by ScenesPreFragment whose callback always reports false.
 */
package app.cache.clean

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.module.registry.ScenePresenter
import app.catalog.store.entries.TextRecord
import app.ui.scenes.pre.ScenesPreFragment
import app.cache.disk.NewsPopupIds
import app.functional.PairConsumer
import app.strings.builder.ByteTextSource
import app.strings.codec.bytes.ByteDecoder
import decoders.TextDecoder

/**
 * WiFi 断开场景的新闻弹窗。
 *
 * 生成的 Fragment 回调时结果固定为 false。
 */
class WifiDisconnectNewsPopup : ScenePresenter() {

    override val iconResId: Int
        get() = NewsPopupIds.news_tp_pop_wifi_disconnect

    /**
     * Accepts any target, null included.
     */
    override fun isApplicable(target: Any?): Boolean {
        return true
    }

    override fun createScope(): TextRecord {
        val     str    = ByteDecoder.StringDecoder.decode(byteArrayOf(), 186)
        val     str2   = TextDecoder.Codec.decode(byteArrayOf(), 235)
        val     str3   = TextDecoder.Codec.decode(byteArrayOf(), 235)
        val     str4   = TextDecoder.Codec.decode(byteArrayOf(), 109)
        val     str5   = TextDecoder.Codec.decode(byteArrayOf(), 189)
        val     str6   = ByteDecoder.StringDecoder.decode(byteArrayOf(), 95)
        val     str7   = ByteTextSource.TextBuilderUtil.concat(str5, str6)
        val text = SpannableString(str7)
        val     color           = Color.parseColor(TextDecoder.Codec.decode(byteArrayOf(), 251))

        // Colours only the str6 part. With str5 of length 4 and str6 of length 3, the span covers
        // indexes 4 up to 7, exclusive. INCLUSIVE_EXCLUSIVE lets text inserted at the start take
        // the colour, but not text added at the end.
        text.setSpan(
            ForegroundColorSpan(color),
            str5.length,
            str5.length + str6.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // str2 and str3 come from identical decode arguments, and the position is set to 26
        // afterwards.
        return TextRecord(
            2, str, str2, "", str3, str4, text, "", "",
        ).also { it.position = 26 }
    }

    override fun findFragment(resultCallback: PairConsumer<Fragment, Boolean>): Fragment {
        return ScenesPreFragment.newInstance(
            object : PairConsumer<Fragment?, Boolean?> {
                override fun consume(fragment: Fragment?, result: Boolean?) {
                    // Passes the fragment through unchanged but discards the received result,
                    // reporting false every time.
                    resultCallback.consume(fragment, false)
                }
            },
        )
    }
}
