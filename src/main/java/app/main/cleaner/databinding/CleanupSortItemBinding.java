package app.main.cleaner.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.main.cleaner.R;

/** DataBinding of layout cleanup_sort_item. */
public class CleanupSortItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.sort_name, 1);
        VIEW_IDS.put(R.id.sort_check, 2);
    }

    public final android.widget.TextView sortName;
    public final android.widget.ImageView sortCheck;

    public CleanupSortItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CleanupSortItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sortName = (android.widget.TextView) bindings[1];
        this.sortCheck = (android.widget.ImageView) bindings[2];
        setRootTag(root);
    }

    public static CleanupSortItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_sort_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupSortItemBinding(null, root);
    }

    public static CleanupSortItemBinding bind(View view) {
        return new CleanupSortItemBinding(null, view);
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
