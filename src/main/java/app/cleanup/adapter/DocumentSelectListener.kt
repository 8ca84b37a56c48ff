/*
 * Toggles the item in SelectionRepository, then asks the parent RecyclerView's adapter to redraw
 * this row, so bindData repaints the box from the new state.
 */
package app.cleanup.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.functional.MediaEntry
import app.selection.SelectionRepository

public class DocumentSelectListener(
    val holder: CleanupDocumentAdapter.DocumentViewHolder,
    val item: MediaEntry
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        SelectionRepository.instance.toggle(item)
        (holder.itemView.parent as? RecyclerView)?.adapter?.notifyItemChanged(holder.layoutPosition)
    }
}
