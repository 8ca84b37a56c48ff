/*
 * Plays a looping background track from a raw resource inside a started service. Callers use the
 * companion's play and stop, which send action_play or action_stop through startService.
 * onStartCommand then acts on the action against one shared mediaPlayer: it creates the player
 * lazily on the first play and drops the reference on stop or low memory. An action_pause branch
 * is also handled, though neither companion helper sends it.
 */
package app.bgm

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder

import app.lib.common.base.util.log.AppLog
import lib.core.res.media.audio.R
import lib.core.res.media.audio.player.PlaybackPreparedListener

class BgmService : Service() {


    /**
     * Null means no player exists; play creates one, and stop or onLowMemory clear it so that the
     * next play builds a fresh player.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /**
     * Binding returns null, so the service is only driven through startService intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmStatic
        fun play(act: Context) {

            AppLog.log("--start--BgmService")
            val service = Intent(act, BgmService::class.java)
            service.action = "action_play"
            act.startService(service)
        }

        @JvmStatic
        fun stop(act: Context) {
            val service = Intent(act, BgmService::class.java)
            service.action = "action_stop"
            act.startService(service)
        }
    }


    override fun onCreate() {
        super.onCreate()
        AppLog.log("-BgmService-onCreate--")
    }


    override fun onLowMemory() {
        super.onLowMemory()
        // Stops and forgets the player under memory pressure; a later play recreates it.
        mediaPlayer?.apply {
            stop()
            mediaPlayer = null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLog.log("-BgmService-onStartCommand--")
        when (intent?.action) {
            "action_play" -> {
                try {
                    // Reusing an existing player keeps repeated play calls from stacking players;
                    // a second play just calls start again.
                    if (mediaPlayer == null) {
                        // MediaPlayer.create returns an already prepared player, or null on
                        // failure, in which case the !! below throws and is caught.
                        mediaPlayer = MediaPlayer.create(this, R.raw.weather_bgm)
                        mediaPlayer!!.isLooping = true

                    }

                    mediaPlayer!!.setOnPreparedListener(PlaybackPreparedListener(this))


                    mediaPlayer!!.start()
                } catch (e: Exception) {
                    val error = e.message
                    // Failures are only printed; the service keeps running with whatever player
                    // state it had.
                    System.out.print(error)
                }
            }
            "action_pause" -> {
                // The player is kept, so a later play calls start on it and resumes from the
                // paused position.
                mediaPlayer?.pause()
            }
            "action_stop" -> {
                mediaPlayer?.apply {
                    stop()
                    mediaPlayer = null
                }
            }
        }


        // Returns Service's default start mode for every action.
        return super.onStartCommand(intent, flags, startId)
    }


}
