package app.cleanup.adapter

import android.view.View
import app.functional.MediaEntry
import app.selection.SelectionRepository

public class DocumentSelectListener(
    val holder: CleanupDocumentAdapter.DocumentViewHolder,
    val item: MediaEntry
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        SelectionRepository.CartStateHolder.instance().toggle(item)
        holder.outer.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
