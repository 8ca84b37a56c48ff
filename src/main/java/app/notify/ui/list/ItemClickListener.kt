package app.notify.ui.list

import android.view.View
import app.menu.model.MediaRecord
import app.notify.state.ItemBuffer

class ItemClickListener(
    private val selector: ItemBuffer<MediaRecord>,
    private val item: MediaRecord,
    private val adapter: CameraPresenter,
    model: MediaRecord
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Check whether the item has been selected.
        if (selector.items.contains(item)) {
            selector.items.remove(item)
        } else {
            if (selector.items.size < selector.source.size()) {
                selector.items.add(item)
            }
        }

        // Notify the adapter that the selection state has changed.
        val index = selector.source.getItems().indexOf(item)

        adapter.onSelectionChanged(index)

        // Refresh the view of the clicked item.
        selector.source.removeAt(index)
    }
}
