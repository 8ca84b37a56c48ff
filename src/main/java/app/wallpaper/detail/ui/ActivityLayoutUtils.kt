/*
 * Observes play-state changes and sets the holder's image visibility from the state's enum
 * ordinal; each handled branch logs a decoded message, and ordinals without a branch change
 * nothing.
 */
package app.wallpaper.detail.ui

import android.view.View
import androidx.lifecycle.Observer
import app.cache.LogProvider
import app.codec.ByteDecoder
import app.text.StringDecoder
import lottery.state.PlayStateWrapper

/**
 * 观察播放状态，并据此切换 ImageView 的显示状态
 *
 * @param viewHolder 持有需要控制的ImageView
 */
class ActivityLayoutUtils<T>(val viewHolder: ThumbnailLoadLambda) : Observer<PlayStateWrapper> {
    override fun onChanged(value: PlayStateWrapper) {
        // 按枚举序号分支
        when (value.playState.ordinal) {

            3 -> {
                LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 130))
            }


            // Ordinal 1 hides the image for a video item, shows it for an image item, and leaves
            // it unchanged for any other item.
            1 -> {
                LogProvider.logger.logError(ByteDecoder.decode(byteArrayOf(), 145))
                if (viewHolder.fragment.isVideoItem()) {
                    viewHolder.imageView.visibility = View.GONE
                } else if (viewHolder.fragment.isImageItem()) {
                    viewHolder.imageView.visibility = View.VISIBLE
                }
            }

            4 -> {
                LogProvider.logger.logError(StringDecoder.decode(byteArrayOf(), 11))
            }
            // Ordinal 0 shows the image whatever the item kind.
            0 -> {
                LogProvider.logger.logError(ByteDecoder.decode(byteArrayOf(), 64))
                viewHolder.imageView.visibility = View.VISIBLE
            }
        }
    }

}
