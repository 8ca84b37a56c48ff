/*
 * Click handler that logs an event and sets the audio helper's volume back to 1.0f, replacing any
 * score applied from a rated item.
 */
package app.audio.fragment

import android.view.View
import app.storage5.EventReporter
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment
import lib.strings.StringDecoder

class ResetVolumeClickListener(private val fragment: AudioFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventReporter.instance.logEvent(StringDecoder.decode(byteArrayOf(), 9))
        fragment.helper.setVolume(1.0f)
    }
}
