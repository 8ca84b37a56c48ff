package app.notify.lib.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;

import androidx.databinding.ViewDataBinding;

import app.notify.lib.R;

/**
 * DataBinding of the notification app filter page (layout notify_fragment_app).
 */
public class NotifyFragmentAppBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.recycler_view, 2);
    }

    public final NewTitleBar titleBar;

    public final RecyclerView recyclerView;

    public NotifyFragmentAppBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private NotifyFragmentAppBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (NewTitleBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        root.setTag(this);
    }

    public static NotifyFragmentAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_fragment_app, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NotifyFragmentAppBinding(null, root);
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
