/*
 * Handles a click on the clean action using the current selection from SelectionRepository. With
 * nothing selected it does nothing. Otherwise it logs a click and asks the fragment's dataSource
 * for a dialog over the selection, passing a confirm callback and a dismiss callback. The confirm
 * callback logs, shows loading, turns off cancel-on-touch-outside, stores a LoadListTask on the
 * fragment and runs it. Each log is tagged by sort mode: 2 and 4 get their own labels, and any
 * other value gets a shared default.
 */
package app.cleanup.sort

import android.view.View
import app.common.util.text.codec.StringCodec
import app.selection.SelectionRepository
import app.analytics.EventLogger
import support.text.StringDecoder

class CleanClickListener(private val fragment: ImageCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cartStateHolder = SelectionRepository.instance.selectedItems
        // An empty selection returns before any logging or dialog.
        if (cartStateHolder.isEmpty())return
        EventLogger.logClick(
            StringDecoder.decode(byteArrayOf(), 56), when (ImageCleanFragment.modelOf(fragment).sortMode){
                2->StringDecoder.decode(byteArrayOf(), 197)
                4->StringCodec.decode(byteArrayOf(), 196)
                else->StringCodec.decode(byteArrayOf(), 118) }
        )
        // A null dataSource skips the dialog through the safe call, but the first click event is
        // already logged by then.
        fragment.dataSource?.showTabDialog(
            fragment.requireActivity(),
            cartStateHolder,
            {
                // The confirm callback logs first, then configures the loading state before the
                // task starts.
                EventLogger.logClick(
                    StringCodec.decode(byteArrayOf(), 120), when (ImageCleanFragment.modelOf(fragment).sortMode){
                        2->StringDecoder.decode(byteArrayOf(), 197)
                        4->StringCodec.decode(byteArrayOf(), 196)
                        else->StringCodec.decode(byteArrayOf(), 118) }
                )
                fragment.showLoading(StringCodec.decode(byteArrayOf(), 9))
                fragment.setCanceledOnTouchOutside(false)
                // The task is stored on the fragment before it starts running
                val task = LoadListTask(fragment)
                fragment.pendingRunnable = task
                task.run()
            },
            {
                // The dismiss callback only logs, so nothing is loaded or stored.
                EventLogger.logClick(
                    StringCodec.decode(byteArrayOf(), 38), when (ImageCleanFragment.modelOf(fragment).sortMode){
                        2->StringDecoder.decode(byteArrayOf(), 197)
                        4->StringCodec.decode(byteArrayOf(), 196)
                        else->StringCodec.decode(byteArrayOf(), 118) }
                )
            },
            StringCodec.decode(byteArrayOf(), 72)
        )
    }
}
