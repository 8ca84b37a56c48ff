package app.cache.disk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.cache.disk.R;

/**
 * DataBinding of the news feed's channel tabs (layout news_feed_tab).
 */
public class NewsTabBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.news_tabs, 1);
        VIEW_IDS.put(R.id.news_pager, 2);
        VIEW_IDS.put(R.id.news_tab_error, 3);
    }

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public final TextView errorView;

    public NewsTabBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private NewsTabBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.errorView = (TextView) bindings[3];
        root.setTag(this);
    }

    public static NewsTabBinding bind(View view) {
        return new NewsTabBinding(null, view);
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
