/*
 * Binds each PageRule to a reward row in a BaseQuickAdapter list. convert builds a title that
 * includes a step/end count, then sets the button's background, label and enabled state, the icon
 * and a subtitle. The row's button is registered for child clicks, so the child-click listener set
 * on this adapter receives its taps.
 */
package app.lottery.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.lottery.sdk.feature.Colors
import app.lottery.sdk.feature.Drawables
import app.lottery.sdk.feature.Ids
import app.lottery.sdk.feature.Layouts
import app.cache.model.PageConfig.PageRule
import app.text.codec.core.impl.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import crypt.strings.TextDecoder

class LotteryAwardAdapter(data: MutableList<PageRule>) :
    BaseQuickAdapter<PageRule, BaseViewHolder>(Layouts.lottery_layout_lottery_award, data) {

    init {
        addChildClickViewIds(Ids.lottery_small_red_packet_btn)
    }

    override fun convert(holder: BaseViewHolder, item: PageRule) {
        // The local named start holds item.step. item.start only leads the title and picks the
        // icon.
        val start = item.step
        val end = item.end
        val text = item.start.toString() + StringDecoder.decode(byteArrayOf(), 189) + start + "/" + end
        val spannableString = SpannableString(text)
        // When step equals end, the colored tail uses lottery_item_color, and otherwise it uses
        // black_999999. The span starts just after the decoded marker, and if the marker is
        // missing, indexOf gives -1, so the whole title is colored.
        if (start == end) {
            val index = text.indexOf(TextDecoder.decode(byteArrayOf(), 81))
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, Colors.lottery_item_color)),
                index + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val index = text.indexOf(StringDecoder.decode(byteArrayOf(), 69))
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, Colors.black_999999)),
                index + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        holder.setText(Ids.lottery_small_red_packet_title, spannableString)

        // cached is checked first, so it gives an enabled button even when step equals end. Step
        // equal to end gives the disabled background. Anything else, such as step 2 of 5, keeps
        // the normal background but stays disabled.
        if (item.cached) {
            holder.setBackgroundResource(Ids.lottery_small_red_packet_btn, Drawables.lottery_list_btn_bg)
                .setText(Ids.lottery_small_red_packet_btn, StringDecoder.decode(byteArrayOf(), 52))
                .setEnabled(Ids.lottery_small_red_packet_btn, true)
        } else if (start == end) {
            holder.setBackgroundResource(Ids.lottery_small_red_packet_btn, Drawables.lottery_list_btn_dis_bg)
                .setText(Ids.lottery_small_red_packet_btn, TextDecoder.decode(byteArrayOf(), 30))
                .setEnabled(Ids.lottery_small_red_packet_btn, false)
        } else {
            holder.setBackgroundResource(Ids.lottery_small_red_packet_btn, Drawables.lottery_list_btn_bg)
                .setText(Ids.lottery_small_red_packet_btn, StringDecoder.decode(byteArrayOf(), 221))
                .setEnabled(Ids.lottery_small_red_packet_btn, false)
        }

        // A start of 1 shows the small icon, and any other value shows the big one.
        if (item.start == 1) {
            holder.setImageResource(Ids.lottery_small_red_packet_iv, Drawables.lottery_small_red_packet_icon)
        } else {
            holder.setImageResource(Ids.lottery_small_red_packet_iv, Drawables.lottery_big_red_packet_icon)
        }
        // The subtitle puts end between two decoded pieces.
        holder.setText(
            Ids.lottery_small_red_packet_sub_title,
            TextDecoder.decode(byteArrayOf(), 76) + end + StringDecoder.decode(byteArrayOf(), 236)
        )
    }
}
