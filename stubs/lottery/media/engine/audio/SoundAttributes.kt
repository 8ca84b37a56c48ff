// Stand-in for the bundled video player engine's audio settings (see ../PlaybackEngine.kt). No audio
// is played here: focus is never contended, so playing goes ahead whenever it is asked for.
package lottery.media.engine.audio

data class SoundAttributes(val contentType: Int, val flags: Int, val usage: Int) {
    companion object {
        /** Media usage, unknown content. */
        @JvmField
        val DEFAULT = SoundAttributes(0, 0, 1)
    }
}

interface AudioListener {
    fun onSoundAttributesChanged() {}
}

class StreamVolumeManager {
    var streamType = 3
        private set

    fun setStreamType(streamType: Int) {
        this.streamType = streamType
    }
}

class AudioFocusManager {
    var audioAttributes: SoundAttributes? = null
        private set

    fun setAudioAttributes(attributes: SoundAttributes?) {
        audioAttributes = attributes
    }

    fun updateAudioFocus(playWhenReady: Boolean, playbackState: Int): Int =
        if (playWhenReady) PLAYER_COMMAND_PLAY_WHEN_READY else PLAYER_COMMAND_DO_NOT_PLAY

    companion object {
        const val PLAYER_COMMAND_DO_NOT_PLAY = -1
        const val PLAYER_COMMAND_PLAY_WHEN_READY = 1
    }
}
