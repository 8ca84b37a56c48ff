package app.proxy.core.console.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.console.R;

/**
 * DataBinding of the online-config console (layout console_layout_console).
 */
public class ConsoleBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.check_box, 1);
        VIEW_IDS.put(R.id.recycler_view, 2);
    }

    public final CheckBox checkBox;

    public final RecyclerView recyclerView;


    public ConsoleBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ConsoleBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkBox = (CheckBox) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        root.setTag(this);
    }

    public static ConsoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.console_layout_console, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ConsoleBinding(null, root);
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
