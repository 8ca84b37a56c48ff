/*
 * Callback that casts its argument to LiveData of PlayStateWrapper and observes it with the
 * fragment as lifecycle owner, passing itself to ActivityLayoutUtils.
 */
package app.wallpaper.detail.ui

import android.widget.ImageView
import androidx.lifecycle.LiveData
import lottery.state.PlayStateWrapper
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment

class ThumbnailLoadLambda(val fragment  : WallpaperDetailFragment, val imageView  : ImageView) : Function1<Any?, Unit> {


    override fun invoke(underlying: Any?) {
        val data = underlying as LiveData<PlayStateWrapper>
        data.observe(fragment, ActivityLayoutUtils<Unit>(this))
    }
}
