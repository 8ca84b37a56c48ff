package com.mc.cpyr.molule_change_background.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.modules.main.changebg.R;

/** DataBinding of the background category page, with its retry bar (layout change_bg_activity_main). */
public class ChangeBgActivityMainBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.change_bg_main_tab_layout, 1);
        VIEW_IDS.put(R.id.change_bg_main_view_pager, 2);
        VIEW_IDS.put(R.id.change_bg_main_ll_permission, 3);
        VIEW_IDS.put(R.id.change_bg_main_btn_action, 4);
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout llPermission;
    public final LayoutInclude layoutInclude;

    public ChangeBgActivityMainBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ChangeBgActivityMainBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.llPermission = (LinearLayout) bindings[3];
        this.layoutInclude = new LayoutInclude((View) bindings[4]);
        root.setTag(this);
    }

    public static ChangeBgActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.change_bg_activity_main, parent, attachToParent);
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

    /** The retry bar's views. */
    public static class LayoutInclude {
        public final View btnAction;

        LayoutInclude(View btnAction) {
            this.btnAction = btnAction;
        }
    }
}
