package app.anim.fly

import android.media.MediaPlayer

/**
 * 全局 MediaPlayer 持有者
 */
object MediaPlayerHolder {
    var player: MediaPlayer? = null
}
