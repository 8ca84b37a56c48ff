package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;
import app.menu.model.MenuEntry;

/**
 * DataBinding of a row of the notification app filter (layout notify_adapter_item_app).
 */
public class FilterHost extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.notify_app_icon, 1);
        VIEW_IDS.put(R.id.notify_app_name, 2);
        VIEW_IDS.put(R.id.notify_app_switch, 3);
    }

    public final ImageView icon;

    public final TextView nameText;

    public final CompoundButton switchView;

    public FilterHost(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private FilterHost(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.switchView = (CompoundButton) bindings[3];
        root.setTag(this);
    }

    public static FilterHost inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_adapter_item_app, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FilterHost(null, root);
    }

    /** Shows the app's icon and name, checked while its notifications are held. */
    public void bindItem(MenuEntry item) {
        icon.setImageDrawable(item.getIcon());
        nameText.setText(item.getTitle());
        switchView.setChecked(item.getSelected());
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
