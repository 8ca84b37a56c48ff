package app.news.data.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.news.data.impl.R;

/**
 * DataBinding of the content-SDK news page (layout news_fragment_tt).
 */
public class NewsFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.news_tab, 1);
        VIEW_IDS.put(R.id.news_container, 2);
        VIEW_IDS.put(R.id.container_layout, 3);
        VIEW_IDS.put(R.id.empty_view, 4);
    }

    public final TabLayout newsTab;

    public final ViewPager newsContainer;

    public final FrameLayout containerLayout;

    public final View emptyView;

    public NewsFragmentBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private NewsFragmentBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.newsTab = (TabLayout) bindings[1];
        this.newsContainer = (ViewPager) bindings[2];
        this.containerLayout = (FrameLayout) bindings[3];
        this.emptyView = (View) bindings[4];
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
