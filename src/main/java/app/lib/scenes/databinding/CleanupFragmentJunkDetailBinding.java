package app.lib.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.lib.scenes.R;

/**
 * DataBinding of layout cleanup_fragment_junk_detail.
 */
public class CleanupFragmentJunkDetailBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recycler_view, 1);
        VIEW_IDS.put(R.id.clean_button, 2);
    }

    public final RecyclerView recyclerView;

    public final TextView cleanButton;

    public CleanupFragmentJunkDetailBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private CleanupFragmentJunkDetailBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.cleanButton = (TextView) bindings[2];
        root.setTag(this);
    }

    public static CleanupFragmentJunkDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_fragment_junk_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupFragmentJunkDetailBinding(null, root);
    }

    public static CleanupFragmentJunkDetailBinding bind(View view) {
        return new CleanupFragmentJunkDetailBinding(null, view);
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
