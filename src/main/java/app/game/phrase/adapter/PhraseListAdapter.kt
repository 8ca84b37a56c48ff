/*
 * Shows Note items in a RecyclerView, one row per note with an icon and a text view. Each row's
 * visibility and content are chosen from the note's text, pinned and owner fields. Binding also
 * writes the row's position into the note's priority. Unlike the answer list, these rows have no
 * click handling.
 */
package app.game.phrase.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.game.phrase.core.DrawableIds
import app.game.phrase.core.LayoutIds
import app.game.phrase.core.R
import app.index.detail.Note
import base.common.ui.image.setIconRes

class PhraseListAdapter(var items: List<Note>?)
    : RecyclerView.Adapter<PhraseListAdapter.PhraseViewHolder>() {

    /**
     * A null list counts as empty, so no rows are bound.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val note = items?.get(position)
        // A null entry shows the icon without setting its image, so it keeps whatever image the
        // recycled view last held.
        if (note == null) {
            holder.icon.visibility = View.VISIBLE
            holder.text.visibility = View.GONE
        } else {
            note.priority = position
            // Null or empty text hides both views, so the row shows nothing even if the note is
            // pinned.
            if (TextUtils.isEmpty(note.text)) {
                holder.icon.visibility = View.GONE
                holder.text.visibility = View.GONE
            } else {
                holder.icon.visibility = View.VISIBLE
                // A pinned note shows the selected icon and its owner in place of its text. For
                // example, text "hi" with owner "Ann" displays "Ann", and an empty owner hides the
                // label entirely.
                if (note.pinned) {
                    holder.icon.setIconRes(DrawableIds.phrase_icon_text_sel)
                    if (!TextUtils.isEmpty(note.owner)) {
                        holder.text.visibility = View.VISIBLE
                        holder.text.text = note.owner
                    } else {
                        holder.text.visibility = View.GONE
                    }
                } else {
                    // An unpinned note with text always shows that text next to the normal icon.
                    holder.text.visibility = View.VISIBLE
                    holder.text.text = note.text
                    holder.icon.setIconRes(DrawableIds.phrase_icon_text_nor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        return PhraseViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.game_phrase_item_phrase, parent, false)
        )
    }

    /**
     * Both views are looked up once per holder, and the !! makes creation fail if the inflated
     * layout lacks either id.
     */
    class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.item_phrase_iv)!!
        val text: AppCompatTextView = itemView.findViewById(R.id.item_phrase_tv)!!
    }

}
