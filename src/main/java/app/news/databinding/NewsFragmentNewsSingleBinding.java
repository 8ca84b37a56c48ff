package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.news.R;

/**
 * DataBinding of layout news_fragment_news_single.
 */
public class NewsFragmentNewsSingleBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.refresh_layout, 1);
        VIEW_IDS.put(R.id.recycler_view, 2);
        VIEW_IDS.put(R.id.error_view, 3);
    }

    public final XSwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final ErrorLayout errorLayout;

    public NewsFragmentNewsSingleBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private NewsFragmentNewsSingleBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (XSwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.errorLayout = new ErrorLayout((TextView) bindings[3]);
        root.setTag(this);
    }

    /** The error view shown when a load fails. */
    public static class ErrorLayout {
        public final TextView errorView;

        ErrorLayout(TextView errorView) {
            this.errorView = errorView;
        }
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
