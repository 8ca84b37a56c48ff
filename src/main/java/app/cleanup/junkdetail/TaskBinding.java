package app.cleanup.junkdetail;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout scenes_item_task.
 */
public class TaskBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.icon, 2);
        VIEW_IDS.put(R.id.extra, 3);
    }

    public final TextView title;

    public final ImageView icon;

    public final ProgressBar extra;

    public TaskBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private TaskBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.icon = (ImageView) bindings[2];
        this.extra = (ProgressBar) bindings[3];
        root.setTag(this);
    }

    public static TaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_item_task, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new TaskBinding(null, root);
    }

    public static TaskBinding bind(View view) {
        return new TaskBinding(null, view);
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
