package app.changebg.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class ImageLoadListener constructor(val holder: ImageViewHolder) : o0o00.OO0OOO0.o00Oo.oOOoO0Oo.oO0Ooo<Drawable> {

    override fun o00Oo(glideException: GlideException?, model: Any?, target: o0o00.OO0OOO0.o00Oo.oOOoO0Oo.oOOOO0O0.o0oO0oOo<Drawable>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun oOoOoOo(drawable: Drawable?, model: Any?, target: o0o00.OO0OOO0.o00Oo.oOOoO0Oo.oOOOO0O0.o0oO0oOo<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        holder.loadingView.visibility = View.GONE
        return false
    }
}
