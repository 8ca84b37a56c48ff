package com.app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.R;

/**
 * DataBinding of layout scenes_fragment_envelope_test.
 */
public class ScenesFragmentEnvelopeTestBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_rotate, 1);
        VIEW_IDS.put(R.id.tv_progress, 2);
        VIEW_IDS.put(R.id.tv_hint, 3);
        VIEW_IDS.put(R.id.recycler_view, 4);
        VIEW_IDS.put(R.id.layout_toolbar, 5);
        VIEW_IDS.put(R.id.layout_header, 6);
        VIEW_IDS.put(R.id.include_layout, 7);
    }

    public final ImageView ivRotate;

    public final TextView tvProgress;

    public final TextView tvHint;

    public final RecyclerView recyclerView;

    public final LayoutToolbar layoutToolbar;

    public final LayoutHeader layoutHeader;

    public final IncludeLayout includeLayout;

    public ScenesFragmentEnvelopeTestBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ScenesFragmentEnvelopeTestBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivRotate = (ImageView) bindings[1];
        this.tvProgress = (TextView) bindings[2];
        this.tvHint = (TextView) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.layoutToolbar = new LayoutToolbar((FrameLayout) bindings[5]);
        this.layoutHeader = new LayoutHeader((LinearLayout) bindings[6]);
        this.includeLayout = new IncludeLayout((LinearLayout) bindings[7]);
        root.setTag(this);
    }

    public static ScenesFragmentEnvelopeTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_envelope_test, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ScenesFragmentEnvelopeTestBinding(null, root);
    }

    public static ScenesFragmentEnvelopeTestBinding bind(View view) {
        return new ScenesFragmentEnvelopeTestBinding(null, view);
    }

    public static class LayoutToolbar {
        public final FrameLayout root;

        public final View viewBackground;

        public final Toolbar toolbar;

        LayoutToolbar(FrameLayout root) {
            this.root = root;
            this.viewBackground = root.findViewById(R.id.view_background);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class LayoutHeader {
        public final LinearLayout root;

        public final TextView tvTitle;

        public final TextView tvDesc;

        LayoutHeader(LinearLayout root) {
            this.root = root;
            this.tvTitle = root.findViewById(R.id.tv_title);
            this.tvDesc = root.findViewById(R.id.tv_desc);
        }
    }

    public static class IncludeLayout {
        public final LinearLayout root;

        public final TextView textView;

        IncludeLayout(LinearLayout root) {
            this.root = root;
            this.textView = root.findViewById(R.id.text_view);
        }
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
