/*
 * Reads and sets the music-stream volume and reports volume changes to volumeListener as a
 * percentage. It works as a lifecycle observer: onStart registers a content observer on the system
 * settings and onDestroy unregisters it, so reports arrive only between those two callbacks. On
 * each change the observer reads the current stream volume and scales it against maxVolume, which
 * is read once at construction. setVolume takes a fraction of that same maximum.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.secure.text.codec.core.StringCipher

import guard.strings.StringDecoder

import kotlin.math.roundToInt

class AudioHelper(val context: Context) : DefaultLifecycleObserver {
    private val audioManager: AudioManager
    val maxVolume: Int
    /**
     * Created lazily on first use, which is the registration in onStart.
     */
    private val volumeObserver by lazy { VolumeObserver() }
    /**
     * Receives the rounded percentage of maxVolume; the default ignores updates.
     */
    var volumeListener: (volume: Int) -> Unit = {}
    init {
        // A null service stops construction with a NullPointerException before the cast.
        audioManager = (context.getSystemService(StringCipher.decode(byteArrayOf(), 184))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 159))) as AudioManager
        // Read once here; both setVolume and the percentage in onChange scale against this value.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    // volume is a fraction of the maximum stream volume
    fun setVolume(volume: Float) {
        // Example: maxVolume 15 and volume 0.5 give 7.5, rounded to index 8; the flag sets the
        // volume without playing a sound or vibrating.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (maxVolume * volume).roundToInt(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        Log.d(StringCipher.decode(byteArrayOf(), 42), "${StringDecoder.decode(byteArrayOf(), 79)}$maxVolume${StringDecoder.decode(byteArrayOf(), 179)}${maxVolume * volume}${StringCipher.decode(byteArrayOf(), 204)}${(maxVolume * volume).roundToInt()}")

    }

    fun getVolume(): Int {
        // Returns the raw index from 0 to maxVolume, not a percentage.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Matches the registration in onStart; after this no more changes reach volumeListener.
        context.contentResolver.unregisterContentObserver(volumeObserver)
    }

    override fun onStart(owner: LifecycleOwner) {
        // notifyForDescendants is true, so a change to any setting under this URI, not only the
        // volume, triggers onChange.
        context.contentResolver
            .registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


    /**
     * Its Handler uses the main looper, so onChange and volumeListener run on the main thread.
     */
    private inner class VolumeObserver : ContentObserver(Handler(Looper.getMainLooper())) {

        // Reports the current volume as a percentage of the maximum
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            val volume = getVolume()

            // Example: volume 8 with maxVolume 15 gives 53.33, reported as 53.
            val volumePercent = volume.toFloat() / maxVolume * 100

            volumeListener.invoke(volumePercent.roundToInt())

            Log.d(StringCipher.decode(byteArrayOf(), 137), "${StringCipher.decode(byteArrayOf(), 53)}$selfChange${StringCipher.decode(byteArrayOf(), 229)}$maxVolume${StringCipher.decode(byteArrayOf(), 116)}${getVolume()}${StringCipher.decode(byteArrayOf(), 33)}$volumePercent")
        }
    }
}
