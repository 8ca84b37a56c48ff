package app.cleanup.tools.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cleanup.tools.R;

/**
 * DataBinding of the tools grid page (layout cleanupx_fragment_tools).
 */
public class CleanupxFragmentToolsBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar_layout, 1);
        VIEW_IDS.put(R.id.tools_recycler, 2);
    }

    public final ToolbarLayout toolbarLayout;

    public final RecyclerView toolsRecycler;

    public CleanupxFragmentToolsBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CleanupxFragmentToolsBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = new ToolbarLayout((FrameLayout) bindings[1]);
        this.toolsRecycler = (RecyclerView) bindings[2];
        root.setTag(this);
    }

    public static CleanupxFragmentToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_fragment_tools, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupxFragmentToolsBinding(null, root);
    }

    public static class ToolbarLayout {
        public final FrameLayout root;

        public final View toolbarContainer;

        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout root) {
            this.root = root;
            this.toolbarContainer = root.findViewById(R.id.toolbar_container);
            this.toolbar = root.findViewById(R.id.toolbar);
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
