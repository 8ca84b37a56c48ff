package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * DataBinding of a row of the held-notification list (layout notify_adapter_item_content).
 */
public class LogFactory extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.notify_item_root, 1);
        VIEW_IDS.put(R.id.notify_item_icon, 2);
        VIEW_IDS.put(R.id.notify_item_title, 3);
        VIEW_IDS.put(R.id.notify_item_key, 4);
        VIEW_IDS.put(R.id.notify_item_select, 5);
    }

    public final View rootView;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView keyText;

    public final ImageView selectImage;

    public LogFactory(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private LogFactory(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.keyText = (TextView) bindings[4];
        this.selectImage = (ImageView) bindings[5];
        root.setTag(this);
    }

    public static LogFactory inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_adapter_item_content, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LogFactory(null, root);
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
