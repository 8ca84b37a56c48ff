package app.magic.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.magic.R;

/** DataBinding of the magic-camera page (layout magic_fragment_camera): header, type tabs, pages, back-to-top. */
public class CameraBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.magic_header_layout, 1);
        VIEW_IDS.put(R.id.magic_tab_layout, 2);
        VIEW_IDS.put(R.id.magic_view_pager, 3);
        VIEW_IDS.put(R.id.magic_scroll_top, 4);
    }

    public final AppBarLayout headerLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final View scrollTopButton;

    public CameraBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CameraBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerLayout = (AppBarLayout) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager2) bindings[3];
        this.scrollTopButton = (View) bindings[4];
        root.setTag(this);
    }

    public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.magic_fragment_camera, parent, attachToParent);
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
