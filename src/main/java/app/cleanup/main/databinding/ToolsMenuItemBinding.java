package app.cleanup.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.main.R;

/**
 * DataBinding of a tools grid row (layout cleanupx_tools_item_menu).
 */
public class ToolsMenuItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.color_bar, 1);
        VIEW_IDS.put(R.id.icon, 2);
        VIEW_IDS.put(R.id.title, 3);
    }

    public final View colorBar;

    public final ImageView icon;

    public final TextView title;

    public ToolsMenuItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ToolsMenuItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.colorBar = (View) bindings[1];
        this.icon = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        root.setTag(this);
    }

    public static ToolsMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_tools_item_menu, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ToolsMenuItemBinding(null, root);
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
