package app.media.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.media.R;

/** DataBinding of layout cleanup_activity_media_clean. */
public class CleanupActivityMediaCleanBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar_layout, 1);
        VIEW_IDS.put(R.id.action_view, 2);
        VIEW_IDS.put(R.id.container, 3);
    }

    public final ToolbarLayout toolbarLayout;
    public final android.widget.TextView actionView;
    public final FrameLayout container;

    public CleanupActivityMediaCleanBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private CleanupActivityMediaCleanBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = new ToolbarLayout((FrameLayout) bindings[1]);
        this.actionView = (android.widget.TextView) bindings[2];
        this.container = (FrameLayout) bindings[3];
        setRootTag(root);
    }

    public static class ToolbarLayout {
        public final FrameLayout root;
        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout root) {
            this.root = root;
            this.toolbar = root.findViewById(R.id.toolbar);
        }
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
