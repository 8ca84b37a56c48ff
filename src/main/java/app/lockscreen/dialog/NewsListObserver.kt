package app.lockscreen.dialog

import android.view.View
import app.dispatch.ValueObserver
import app.feed.model.FeedResponse
import app.feed.model.IconResolver
import app.text.labels.LabelDecoder
import app.text.prefix.TextPrefixDecoder

/**
 * Shows the first entry of the received data in the fragment: makes the panel visible, fills the
 * range text ("start~end" followed by a suffix) and sets the entry's icon.
 */
internal class NewsListObserver<T : Any>(
    /** The fragment whose views this observer fills. */
    private val fragment: AdDialogFragment,
) : ValueObserver<T> {

    override fun onChanged(value: T) {
        val entries = (value as FeedResponse).entries!!
        val item = entries.get(0)
        val binding = fragment.binding()
        val renderedView = binding.panel
        renderedView.setVisibility(View.VISIBLE)
        val iconResId = IconResolver.resolve(item.iconKey().toString())
        val textView = binding.rangeText
        textView.setText(
            TextPrefixDecoder.newBuilder(byteArrayOf(), 231, textView)
                .append(item.rangeStart())
                .append('~')
                .append(item.rangeEnd())
                .append(LabelDecoder.decode(byteArrayOf(), 9))
                .toString(),
        )
        binding.iconImage.setImageResource(iconResId)
    }
}
