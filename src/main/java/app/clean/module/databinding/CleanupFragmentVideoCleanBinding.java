package app.clean.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clean.module.R;

/** DataBinding of layout cleanup_fragment_video_clean. */
public class CleanupFragmentVideoCleanBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tab_layout, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
        VIEW_IDS.put(R.id.clean_button, 3);
        VIEW_IDS.put(R.id.scan_button, 4);
    }

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final android.widget.TextView cleanButton;
    public final android.widget.TextView scanButton;

    public CleanupFragmentVideoCleanBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CleanupFragmentVideoCleanBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[1];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[2];
        this.cleanButton = (android.widget.TextView) bindings[3];
        this.scanButton = (android.widget.TextView) bindings[4];
        setRootTag(root);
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
