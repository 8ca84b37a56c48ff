/*
 * On a row tap, logs the RatedItem's name as an event and sets the fragment helper's volume to its
 * score.
 */
package app.audio.fragment

import android.view.View
import app.menu.model.RatedItem
import app.storage5.EventReporter
import app.util.StringCipher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class AudioItemClickListener(private val fragment: AudioFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // A null entry throws NullPointerException, and a non-null entry that is not a RatedItem
        // fails the cast.
        val item = (adapter.data[i]
            ?: throw NullPointerException(StringCipher.decode(byteArrayOf(), 138))) as RatedItem
        EventReporter.instance.logEvent(item.name)
        fragment.helper.setVolume(item.score)
    }
}
