/*
 * Handles a tap on a gallery item by packing the tapped MediaItem and the fragment's current type
 * into a Bundle, then opening a routed screen through ARouter with that Bundle attached.
 */
package app.gallery.ui

import android.os.Bundle
import android.view.View
import app.ui.base.BaseRecyclerAdapter
import app.gallery.data.entity.MediaItem
import com.alibaba.android.arouter.launcher.ARouter
import runtime.text.StringDecoder

class ItemClickListener(val fragment: RecycledPhotoFragment) : BaseRecyclerAdapter.OnItemClickListener<MediaItem> {
    override fun onItemClick(view: View, position: Int, item: MediaItem) {
        val intent = Bundle()
        intent.putParcelable(StringDecoder.decode(byteArrayOf(), 239), item)
        intent.putString(StringDecoder.decode(byteArrayOf(), 104), RecycledPhotoFragment.getType(fragment))
        // The Bundle travels as one extra under its own key, so the target reads the item and type
        // from inside it.
        ARouter
            .getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 225))
            .withBundle(StringDecoder.decode(byteArrayOf(), 73), intent)
            .navigation()
    }

}
