package app.core.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.R;

/**
 * DataBinding of layout scenes_fragment_task.
 */
public class ScenesFragmentTaskBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.description, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }

    public final TextView title;

    public final TextView description;

    public final RecyclerView recyclerView;

    public ScenesFragmentTaskBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ScenesFragmentTaskBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.description = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        root.setTag(this);
    }

    public static ScenesFragmentTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_task, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ScenesFragmentTaskBinding(null, root);
    }

    public static ScenesFragmentTaskBinding bind(View view) {
        return new ScenesFragmentTaskBinding(null, view);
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
