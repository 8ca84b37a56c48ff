package app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout scenes_permission_dialog.
 */
public class ScenesPermissionDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.content, 2);
        VIEW_IDS.put(R.id.confirm, 3);
        VIEW_IDS.put(R.id.quit, 4);
    }

    public final TextView title;

    public final TextView content;

    public final Button confirm;

    public final Button quit;

    public ScenesPermissionDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ScenesPermissionDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.content = (TextView) bindings[2];
        this.confirm = (Button) bindings[3];
        this.quit = (Button) bindings[4];
        root.setTag(this);
    }

    public static ScenesPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_permission_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ScenesPermissionDialogBinding(null, root);
    }

    public static ScenesPermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScenesPermissionDialogBinding bind(View view) {
        return new ScenesPermissionDialogBinding(null, view);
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
