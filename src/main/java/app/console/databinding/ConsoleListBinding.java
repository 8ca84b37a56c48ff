package app.console.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.console.R;

/**
 * DataBinding of the version console (layout console_layout_console_list).
 */
public class ConsoleListBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_view, 1);
        VIEW_IDS.put(R.id.recycler_view, 2);
    }

    public final TextView titleView;

    public final RecyclerView recyclerView;


    public ConsoleListBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ConsoleListBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        root.setTag(this);
    }

    public static ConsoleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.console_layout_console_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ConsoleListBinding(null, root);
    }

    /** Shows the console's title. */
    public void setTitle(String title) {
        titleView.setText(title);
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
