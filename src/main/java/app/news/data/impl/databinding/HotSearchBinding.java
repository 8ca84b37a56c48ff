package app.news.data.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.news.data.impl.R;

/**
 * DataBinding of the hot-search news page (layout news_fragment_hot_news), with its error and empty views.
 */
public class HotSearchBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_text, 1);
        VIEW_IDS.put(R.id.back_button, 2);
        VIEW_IDS.put(R.id.refresh_layout, 3);
        VIEW_IDS.put(R.id.recycler_view, 4);
        VIEW_IDS.put(R.id.error_view, 5);
        VIEW_IDS.put(R.id.empty_view, 6);
    }

    public final TextView titleText;

    public final TextView backButton;

    public final XSwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final ErrorLayout errorLayout;

    public final EmptyLayout emptyLayout;

    public HotSearchBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private HotSearchBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.backButton = (TextView) bindings[2];
        this.refreshLayout = (XSwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.errorLayout = new ErrorLayout((View) bindings[5]);
        this.emptyLayout = new EmptyLayout((View) bindings[6]);
        root.setTag(this);
    }

    /** The page's error view (tap to retry). */
    public static final class ErrorLayout {
        public final View errorView;

        ErrorLayout(View errorView) {
            this.errorView = errorView;
        }
    }

    /** The page's empty view. */
    public static final class EmptyLayout {
        public final View emptyView;

        EmptyLayout(View emptyView) {
            this.emptyView = emptyView;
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
