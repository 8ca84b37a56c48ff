package app.cleanup.adapter

import android.view.View
import app.functional.MediaEntry
import app.selection.SelectionRepository
import kotlin.jvm.internal.Ref
import app.resources.R
import app.resources.databinding.MediaItemBinding

public class DocumentToggleListener(
    val holder: MediaItemAdapter.MediaViewHolder,
    val selected: Ref.BooleanRef,
    val item: MediaEntry
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        if (selected.element) {
            (holder.binding as MediaItemBinding).checkBox.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
        } else {
            (holder.binding as MediaItemBinding).checkBox.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
        }
        SelectionRepository.CartStateHolder.instance().toggle(item)
        holder.outer.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
