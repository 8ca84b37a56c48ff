package app.news.data.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.news.data.impl.R;

/**
 * DataBinding of the hot-word input page (layout news_activity_hot_input).
 */
public class HotInputBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.search_input, 1);
        VIEW_IDS.put(R.id.action_button, 2);
        VIEW_IDS.put(R.id.close_button, 3);
    }

    public final EditText searchInput;

    public final TextView actionButton;

    public final TextView closeButton;

    public HotInputBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private HotInputBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchInput = (EditText) bindings[1];
        this.actionButton = (TextView) bindings[2];
        this.closeButton = (TextView) bindings[3];
        root.setTag(this);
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
