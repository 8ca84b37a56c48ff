package app.news.ad.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.adapter.BaseItemProvider;
import app.transition.model.PageInfo;
import runtime.ConfigData.IntrinsicsUtil.Preconditions;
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
        BaseItemProvider newsAdAdapter = recyclerView;
        Preconditions.checkNotNull(viewHolder, StringDecoder.decode(new byte[]{}, 222));
        Preconditions.checkNotNull(newsAdAdapter, StringDecoder.decode(new byte[]{}, 177));
        int layoutPosition = viewHolder.getLayoutPosition();
        ((PageInfo) newsAdAdapter.getAdapter().getItems().get(layoutPosition)).enabled = true;
        newsAdAdapter.getAdapter().notifyItemChanged(layoutPosition);
    }
}
