package app.splash2.settings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.welcome.ConfirmInfo;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of one permission row of the welcome dialog (layout open_item_permission).
 */
public class PermissionItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.perm_icon, 1);
        VIEW_IDS.put(R.id.perm_title, 2);
        VIEW_IDS.put(R.id.perm_message, 3);
    }

    public final ImageView permIcon;

    public final TextView permTitle;

    public final TextView permMessage;

    private ConfirmInfo item;

    public PermissionItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PermissionItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.permIcon = (ImageView) bindings[1];
        this.permTitle = (TextView) bindings[2];
        this.permMessage = (TextView) bindings[3];
        root.setTag(this);
    }

    public static PermissionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_item_permission, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PermissionItemBinding(null, root);
    }

    public void setItem(ConfirmInfo item) {
        this.item = item;
    }

    public ConfirmInfo getItem() {
        return item;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (value instanceof ConfirmInfo) {
            setItem((ConfirmInfo) value);
            return true;
        }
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
        if (item == null) {
            return;
        }
        if (item.getType() != 0) {
            permIcon.setImageResource(item.getType());
        }
        permTitle.setText(item.getTitle());
        permMessage.setText(item.getMessage());
    }
}
