package lib.scenes.tools.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.notify.lib.R;

/**
 * DataBinding of the notification cleaner cover page (layout notify_fragment_cover).
 */
public class NotifyFragmentCoverBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.open_btn, 1);
    }

    public final TextView openBtn;

    public NotifyFragmentCoverBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private NotifyFragmentCoverBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.openBtn = (TextView) bindings[1];
        root.setTag(this);
    }

    public static NotifyFragmentCoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_fragment_cover, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NotifyFragmentCoverBinding(null, root);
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
