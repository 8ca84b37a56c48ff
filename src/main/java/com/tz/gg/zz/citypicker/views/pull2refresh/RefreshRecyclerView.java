package com.tz.gg.zz.citypicker.views.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.citypicker.module.picker.core.views.refresh.AdUtils;
import lib.citypicker.module.picker.core.views.refresh.listener.OnRecyclerItemClickListener;

/** A pull-to-refresh list: a {@link RecyclerView} in a {@link SwipeRefreshLayout}, over a header adapter. */
public class RefreshRecyclerView extends FrameLayout {
    public final SwipeRefreshLayout refreshView;
    private final RecyclerView recyclerView;
    private AdUtils adapter;
    private OnRecyclerItemClickListener itemClickListener;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshView.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public AdUtils getAdapter() {
        return adapter;
    }

    public void setAdapter(AdUtils adapter) {
        this.adapter = adapter;
        adapter.itemClickListener = itemClickListener;
        recyclerView.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        itemClickListener = listener;
        if (adapter != null) adapter.itemClickListener = listener;
    }
}
