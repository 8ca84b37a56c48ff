/*
 * Shows a footer row whose text is an app-name resource, a decoded string, a day count and "天",
 * with the day count colored. onCreateViewHolder inflates the row layout, and the holder's
 * bindData builds the text, wraps it in a SpannableString, adds the color span and assigns it to
 * footerText.
 */
package app.cleanup.junkdetail

import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.common.context.getResources2
import app.ui.base2.BaseBindingAdapter
import app.cleanup.scenes.R
import app.cleanup.scenes.databinding.ScenesItemHomeFooterBinding
import app.protect.calls.bridge.ApiBridge
import app.protect.text.codec.StringCodec

class HomeFooterAdapter : BaseBindingAdapter<Int>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.scenes_item_home_footer, group, false)
        return HomeFooterHolder(itemView)
    }

    inner class HomeFooterHolder constructor(itemView: View) :
        BindingViewHolder<ScenesItemHomeFooterBinding>(itemView) {
        
        override fun bindData(any: Any) {
            // The adapter item must be an Int; any other type throws ClassCastException here.
            val day: Int = any as Int
            val sb =
                getResources2().getText(R.string.app_name).toString() + StringCodec.decode(byteArrayOf(), 127) + day.toString() + "天"

            // Only the day number is highlighted.
            val clickSpans = arrayOf(day.toString())
            val color = Color.parseColor(StringCodec.decode(byteArrayOf(), 244))
            // Colors the first occurrence of each part; stops at the first part that is not found
            val spannable = SpannableString(sb)
            // When the parsed color int is zero, the text is shown without any span.
            if (color != 0) {
                for (str in clickSpans) {
                    // indexOf returns the first match, so for a text of length n ending in "12天",
                    // start is n-3 and the span ends at n-1, unless the same digits appear
                    // earlier.
                    val start = sb.indexOf(str)
                    if (start < 0) {
                        break
                    }
                    ApiBridge.setColorSpan(color, spannable, start, str.length + start, 33)
                    str.length
                }
            }
            binding.footerText.text = spannable
        }
    }
}
