package app.news.data.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.news.data.impl.R;

/**
 * DataBinding of layout news_fragment_container.
 */
public class NewsFragmentContainerBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.container_layout, 1);
        VIEW_IDS.put(R.id.empty_view, 2);
    }

    public final FrameLayout container;

    public final FrameLayout containerLayout;

    public final TextView emptyView;

    public NewsFragmentContainerBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private NewsFragmentContainerBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.containerLayout = (FrameLayout) bindings[1];
        this.emptyView = (TextView) bindings[2];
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
