/*
 * On click it logs, asks the adapter for its holder's current position, and forwards the view and
 * that position to the adapter's onItemClickListener.
 */
package app.changebg.adapter

import android.view.View
import app.cache.LogProvider

class ItemClickListener(val adapter: WallpaperDetailAdapter
                        , val viewHolder: WallpaperDetailViewHolder) : View.OnClickListener {

    override fun onClick(view: View) {
        LogProvider.logger.log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 174))
        val viewPosition = adapter.getPosition(viewHolder)
        adapter.onItemClickListener.onItemClick(view, viewPosition)
    }
}
