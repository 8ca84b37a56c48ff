package app.cache.disk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;

import app.cache.disk.R;

/**
 * DataBinding of a news feed channel list (layout news_feed_list).
 */
public class NewsFeedBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.news_list, 1);
    }

    public final SwipeRefreshLoadingStateLayout refreshLayout;

    public final RecyclerView recyclerView;

    public NewsFeedBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private NewsFeedBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (SwipeRefreshLoadingStateLayout) root;
        this.recyclerView = (RecyclerView) bindings[1];
        root.setTag(this);
    }

    public static NewsFeedBinding bind(View view) {
        return new NewsFeedBinding(null, view);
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
