/*
 * For MediaItemAdapter rows, repaints the select box right away from a shared flag, then toggles
 * the item in SelectionRepository and asks the adapter to redraw the row.
 */
package app.cleanup.adapter

import android.view.View
import app.functional.MediaEntry
import app.selection.SelectionRepository
import kotlin.jvm.internal.Ref
import androidx.recyclerview.widget.RecyclerView
import app.clean.core.R
import app.clean.core.databinding.MediaBinding

/**
 * selected is a Ref.BooleanRef shared with whoever created this listener; this class only reads it
 * and never changes it.
 */
public class DocumentToggleListener(
    val holder: MediaItemAdapter.MediaViewHolder,
    val selected: Ref.BooleanRef,
    val item: MediaEntry
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        // True means the item was selected before this click, so the box switches to the
        // unselected drawable; false switches it to the selected one.
        if (selected.element) {
            (holder.binding as MediaBinding).selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
        } else {
            (holder.binding as MediaBinding).selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
        }
        // If the row has no RecyclerView parent, only the drawable and the repository change.
        SelectionRepository.instance.toggle(item)
        (holder.itemView.parent as? RecyclerView)?.adapter?.notifyItemChanged(holder.layoutPosition)
    }
}
