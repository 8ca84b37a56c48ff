/*
 * Marks a news ad item as enabled when its row is clicked. It finds the row's adapter and position
 * through the held view holder, sets the item's flag, and asks the adapter to redraw that row.
 */
package app.news.ad.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.transition.model.PageInfo;
import kotlin.jvm.internal.Intrinsics;
import support.adapter.ItemAdapter;
import support.strings.StringDecoder;

public final class ItemClickListener implements View.OnClickListener {
    public final NewsAdAdapter.NewsAdViewHolder holder;

    public final NewsAdAdapter recyclerView;
    public ItemClickListener(NewsAdAdapter.NewsAdViewHolder newsAdViewHolder, NewsAdAdapter newsAdAdapter) {
        holder = newsAdViewHolder;
        recyclerView = newsAdAdapter;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = holder;
        ItemAdapter newsAdAdapter = (ItemAdapter) holder.getBindingAdapter();
        Intrinsics.checkNotNull(viewHolder, StringDecoder.decode(new byte[]{}, 222));
        Intrinsics.checkNotNull(newsAdAdapter, StringDecoder.decode(new byte[]{}, 177));
        // The layout position indexes the adapter's item list, and notifyItemChanged then rebinds
        // only that row so the enabled state shows.
        int layoutPosition = viewHolder.getLayoutPosition();
        ((PageInfo) newsAdAdapter.getItems().get(layoutPosition)).setEnabled(true);
        newsAdAdapter.notifyItemChanged(layoutPosition);
    }
}
