/*
 * Passes a row click to the adapter's onItemSelected, giving it the item's path.
 */
package app.cleanup.adapter

import android.view.View
import app.functional.MediaEntry

class DocumentClickListener(
    val holder: CleanupDocumentAdapter.DocumentViewHolder,
    val item: MediaEntry
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        // A null path returns at once without calling the callback.
        holder.outer.onItemSelected?.invoke(item.path ?: return)
    }
}
