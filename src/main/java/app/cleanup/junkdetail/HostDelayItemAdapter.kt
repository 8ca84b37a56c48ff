/*
 * Binds each PrioritizedEntry row of a RecyclerView list to an icon, a title and a delay readout
 * whose look depends on the adapter-wide delayEnabled flag, the entry's state and its priority.
 * bindData picks one of three displays: a loading spinner from showLoading, a measured value with
 * a colour-coded label, or a pending display from bindPendingState. The label text in bindData and
 * the colour in delayTextColor come from two parallel range tables with the same bounds, so a
 * change to one set of ranges needs the same change in the other.
 */
package app.cleanup.junkdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.text.codec.impl.TextDecoder
import app.scenes.R
import app.cleanup.junkdetail.HostDelayBinding
import app.scenes.model.PrioritizedEntry
import app.ui.base2.BaseBindingAdapter
import strings.runtime.StringDecoder

internal class HostDelayItemAdapter : BaseBindingAdapter<PrioritizedEntry>() {
    /**
     * Read on every bind, so rows already on screen keep their old display until they are bound
     * again.
     */
    var delayEnabled = false

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): RecyclerView.ViewHolder = HostDelayViewHolder(layoutInflater.inflate(R.layout.scenes_item_host_delay, viewGroup, false))

    inner class HostDelayViewHolder(view: View) : BaseBindingAdapter.BindingViewHolder(view) {
        override fun bindData(any: Any) {
            any as PrioritizedEntry
            val binding = binding as HostDelayBinding
            binding.icon.setImageResource(any.id)
            binding.title.text = any.name
            // While the flag is off, every row shows the loading display and its state and
            // priority are ignored.
            if (!delayEnabled) {
                showLoading()
                return
            }
            // State 1 shows the loading display, and state 2 with a priority of 0 or more shows
            // the value. Any other state, or state 2 with a negative priority, falls through to
            // bindPendingState.
            when (any.state) {
                1 -> {
                    showLoading()
                    return
                }

                2 -> {
                    if (any.priority > -1) {
                        binding.delayText.apply {
                            // Picks a label by inclusive priority range. For example, priority 45
                            // falls in 31..50, and delayTextColor gives the same value the
                            // green_60c48b colour.
                            text = when (any.priority) {
                                in Int.MIN_VALUE..-1 -> StringDecoder.decode(byteArrayOf(), 125)
                                in 0..30 -> TextDecoder.decode(byteArrayOf(), 97)
                                in 31..50 -> TextDecoder.decode(byteArrayOf(), 204)
                                in 51..100 -> TextDecoder.decode(byteArrayOf(), 26)
                                in 101..200 -> TextDecoder.decode(byteArrayOf(), 21)
                                in 201..500 -> TextDecoder.decode(byteArrayOf(), 184)
                                else -> StringDecoder.decode(byteArrayOf(), 221)
                            }
                            visibility = View.VISIBLE
                            setTextColor(delayTextColor(any.priority, binding.delayText))
                            // Removes any background the view carries, so the label shows as plain
                            // coloured text.
                            background = null
                        }
                        // Hides the spinner that showLoading may have left on this recycled row.
                        binding.progress.visibility = View.GONE
                        binding.statusText.apply {
                            // The raw priority is shown as the status text, so priority 45 shows
                            // "45".
                            text = any.priority.toString()
                            setTextColor(ResourcesCompat.getColor(resources, R.color.primaryTextColor, null))
                            visibility = View.VISIBLE
                        }
                        // Returns early so bindPendingState below does not overwrite the value
                        // display.
                        return
                    }
                }
            }
            bindPendingState(any)


        }

        // delayText is made INVISIBLE rather than GONE so it keeps its space in the layout while
        // the spinner and a decoded status label in the primary colour are shown.
        private fun showLoading() {
            with(binding as HostDelayBinding) {
                delayText.visibility = View.INVISIBLE
                progress.visibility = View.VISIBLE
                statusText.apply {
                    text = TextDecoder.decode(byteArrayOf(), 155)
                    setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.primaryTextColor,
                            null
                        )
                    )
                }
            }
        }

        // Shows a decoded label in the delay slot, coloured from the priority, and a decoded
        // status label in textRed. With a negative priority, delayTextColor takes its else branch
        // and also returns textRed.
        private fun bindPendingState(any: PrioritizedEntry) {
            with(binding as HostDelayBinding) {
                if (delayEnabled) {
                    delayText.apply {
                        text = StringDecoder.decode(byteArrayOf(), 162)
                        visibility = View.VISIBLE
                        setTextColor(delayTextColor(any.priority, delayText))
                    }
                } else {
                    delayText.visibility = View.GONE
                }
                progress.visibility = View.GONE
                statusText.apply {
                    text = StringDecoder.decode(byteArrayOf(), 57)
                    setTextColor(ResourcesCompat.getColor(resources, R.color.textRed, null))
                    visibility = View.VISIBLE
                }
            }
        }
    }

    // Green shades up to 100, red shades up to 500; negative and larger values use textRed
    fun delayTextColor(delayValue: Int, view: View): Int {
        // Resources come from the passed view's context, so any view attached to the row can be
        // supplied.
        val resources = view.context.resources

        // For example, 150 lands in 101..200 and gets red_f59285, while 501 or -1 take the else
        // branch.
        return when (delayValue) {
            in 0..30 -> ResourcesCompat.getColor(
                resources,
                R.color.green_15b464,
                null
            )

            in 31..50 -> ResourcesCompat.getColor(
                resources,
                R.color.green_60c48b,
                null
            )

            in 51..100 -> ResourcesCompat.getColor(
                resources,
                R.color.green_7acc9c,
                null
            )

            in 101..200 -> ResourcesCompat.getColor(
                resources,
                R.color.red_f59285,
                null
            )

            in 201..500 -> ResourcesCompat.getColor(
                resources,
                R.color.red_f47f6f,
                null
            )

            else -> ResourcesCompat.getColor(resources, R.color.textRed, null)
        }
    }
}
