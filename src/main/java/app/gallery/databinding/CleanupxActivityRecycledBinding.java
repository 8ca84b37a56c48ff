package app.gallery.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout cleanupx_activity_recycled.
 */
public class CleanupxActivityRecycledBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar_layout, 1);
        VIEW_IDS.put(R.id.tab_layout, 2);
        VIEW_IDS.put(R.id.view_pager, 3);
        VIEW_IDS.put(R.id.tv_action, 4);
        VIEW_IDS.put(R.id.tv_select, 5);
    }

    public final ToolbarLayout toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView tvAction;
    public final TextView tvSelect;

    public CleanupxActivityRecycledBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private CleanupxActivityRecycledBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = new ToolbarLayout((FrameLayout) bindings[1]);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.tvAction = (TextView) bindings[4];
        this.tvSelect = (TextView) bindings[5];
        root.setTag(this);
    }

    public static CleanupxActivityRecycledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_activity_recycled, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CleanupxActivityRecycledBinding(null, root);
    }

    public static class ToolbarLayout {
        public final FrameLayout root;
        public final Toolbar toolbar;

        ToolbarLayout(FrameLayout root) {
            this.root = root;
            this.toolbar = root.findViewById(R.id.toolbar);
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
