package com.app.cleanup.module.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.cleanup.module.R;

/**
 * DataBinding of layout cleanup_fragment_home: the home header's place and the page's lists.
 */
public class CleanupFragmentHomeBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.content_layout, 1);
        VIEW_IDS.put(R.id.recycler_top, 2);
        VIEW_IDS.put(R.id.recycler_more, 3);
        VIEW_IDS.put(R.id.tv_extra_title, 4);
        VIEW_IDS.put(R.id.recycler_extra, 5);
        VIEW_IDS.put(R.id.recycler_tools, 6);
        VIEW_IDS.put(R.id.recycler_list, 7);
    }

    public final FrameLayout contentLayout;

    public final RecyclerView recyclerTop;

    public final RecyclerView recyclerMore;

    public final TextView tvExtraTitle;

    public final RecyclerView recyclerExtra;

    public final RecyclerView recyclerTools;

    public final RecyclerView recyclerList;

    public CleanupFragmentHomeBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private CleanupFragmentHomeBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentLayout = (FrameLayout) bindings[1];
        this.recyclerTop = (RecyclerView) bindings[2];
        this.recyclerMore = (RecyclerView) bindings[3];
        this.tvExtraTitle = (TextView) bindings[4];
        this.recyclerExtra = (RecyclerView) bindings[5];
        this.recyclerTools = (RecyclerView) bindings[6];
        this.recyclerList = (RecyclerView) bindings[7];
        root.setTag(this);
    }

    public static CleanupFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_fragment_home, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupFragmentHomeBinding(null, root);
    }

    public static CleanupFragmentHomeBinding bind(View view) {
        return new CleanupFragmentHomeBinding(null, view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
