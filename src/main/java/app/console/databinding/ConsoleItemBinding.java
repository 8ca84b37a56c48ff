package app.console.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.console.R;
import app.console.ui.AbsConsoleFragment;

/**
 * DataBinding of a console row (layout console_item_console).
 */
public class ConsoleItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_view, 1);
        VIEW_IDS.put(R.id.state_view, 2);
    }

    public final TextView titleView;

    public final TextView stateView;


    public ConsoleItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ConsoleItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.stateView = (TextView) bindings[2];
        root.setTag(this);
    }

    public static ConsoleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.console_item_console, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ConsoleItemBinding(null, root);
    }

    private AbsConsoleFragment.ConsoleItem item;

    public AbsConsoleFragment.ConsoleItem getItem() {
        return item;
    }

    /** The row's item: its title and state show once bindings run. */
    public void setItem(AbsConsoleFragment.ConsoleItem item) {
        this.item = item;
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
        if (item != null) {
            titleView.setText(item.title);
            stateView.setText(item.getState());
        }
    }
}
