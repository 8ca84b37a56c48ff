package app.module.cleanup.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.module.cleanup.main.R;

/**
 * DataBinding of layout cleanup_fragment_point (the checklist page).
 */
public class CleanupFragmentPointBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.count_view, 1);
        VIEW_IDS.put(R.id.empty_view, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }

    public final TextView countView;

    public final TextView emptyView;

    public final RecyclerView recyclerView;

    public CleanupFragmentPointBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private CleanupFragmentPointBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.countView = (TextView) bindings[1];
        this.emptyView = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        root.setTag(this);
    }

    public static CleanupFragmentPointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_fragment_point, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupFragmentPointBinding(null, root);
    }

    public static CleanupFragmentPointBinding bind(View view) {
        return new CleanupFragmentPointBinding(null, view);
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
