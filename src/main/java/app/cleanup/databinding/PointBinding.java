package app.cleanup.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.cleanup.R;

/**
 * DataBinding of layout cleanup_item_point (a checklist row).
 */
public class PointBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.summary, 3);
        VIEW_IDS.put(R.id.fixit_btn, 4);
    }

    public final ImageView icon;

    public final TextView title;

    public final TextView summary;

    public final Button button;

    public PointBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private PointBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.summary = (TextView) bindings[3];
        this.button = (Button) bindings[4];
        root.setTag(this);
    }

    public static PointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_item_point, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PointBinding(null, root);
    }

    public static PointBinding bind(View view) {
        return new PointBinding(null, view);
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
