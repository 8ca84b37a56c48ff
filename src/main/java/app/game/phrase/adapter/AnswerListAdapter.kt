/*
 * Shows a list of Tag answers in a RecyclerView, one row per tag with an icon and its label, and
 * the icon marks whether the tag is active. Binding a row also writes that row's position into the
 * tag's weight. Row clicks are registered through setOnDebouncedClick and passed to the optional
 * listener with the position and the tag at that position.
 */
package app.game.phrase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.setOnDebouncedClick
import app.game.phrase.core.DrawableIds
import app.game.phrase.core.LayoutIds
import app.game.phrase.core.R
import app.index.detail.Tag
import base.common.ui.image.setIconRes

class AnswerListAdapter(var answers: List<Tag>?)
    : RecyclerView.Adapter<AnswerListAdapter.AnswerViewHolder>() {

    var listener: OnItemClickListener? = null

    /**
     * A null list counts as empty, so no rows are created or bound.
     */
    override fun getItemCount(): Int = answers?.size ?: 0

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val tag = answers?.get(position)
        // Weight is set only when a row is bound, so it matches display order just for tags that
        // have been shown at least once.
        tag?.weight = position
        holder.text.text = tag?.label
        // A null tag or an active value of false both fall through to the unselected icon.
        if (tag?.active == true) {
            holder.icon.setIconRes(DrawableIds.phrase_icon_answer_sel)
        } else {
            holder.icon.setIconRes(DrawableIds.phrase_icon_answer_nor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        return AnswerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.game_phrase_item_phrase_answer, parent, false)
        )
    }

    inner class AnswerViewHolder(view: View)
        : RecyclerView.ViewHolder(view), View.OnClickListener {

        val icon: AppCompatImageView = itemView.findViewById(R.id.item_phrase_answer_iv)!!
        val text: AppCompatTextView = itemView.findViewById(R.id.item_phrase_answer_tv)!!

        init {
            itemView.setOnDebouncedClick(this)
        }

        override fun onClick(v: View) {
            // The tag is read from answers at click time, so it comes from the list currently
            // assigned, and it is null when answers is null.
            listener?.onItemClick(v, layoutPosition, answers?.get(layoutPosition))
        }

    }

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int, tag: Tag?)
    }

}
