package app.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.news.R;
import com.google.android.material.tabs.TabLayout;

/**
 * DataBinding of layout news_fragment_news_multi.
 */
public class ChannelTabsBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
        VIEW_IDS.put(R.id.loading, 3);
        VIEW_IDS.put(R.id.empty_layout, 4);
        VIEW_IDS.put(R.id.retry, 5);
    }

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public final ProgressBar loading;

    public final EmptyLayout emptyLayout;

    public ChannelTabsBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ChannelTabsBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.loading = (ProgressBar) bindings[3];
        this.emptyLayout = new EmptyLayout((FrameLayout) bindings[4], (TextView) bindings[5]);
        root.setTag(this);
    }

    /** The empty view with its retry text. */
    public static class EmptyLayout {
        public final FrameLayout emptyView;

        public final TextView retry;

        EmptyLayout(FrameLayout emptyView, TextView retry) {
            this.emptyView = emptyView;
            this.retry = retry;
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
