package app.gallery.ui.databinding;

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
 * DataBinding of layout cleanupx_fragment_recycled.
 */
public class FragmentRecycledBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.empty_layout, 1);
        VIEW_IDS.put(R.id.secondary_title_text, 2);
        VIEW_IDS.put(R.id.content_view, 3);
        VIEW_IDS.put(R.id.bottom_panel, 4);
        VIEW_IDS.put(R.id.title_text, 5);
        VIEW_IDS.put(R.id.tv_select_count, 6);
        VIEW_IDS.put(R.id.select_all_check, 7);
        VIEW_IDS.put(R.id.panel_divider, 8);
        VIEW_IDS.put(R.id.recycler_view, 9);
    }

    public final LinearLayout emptyLayout;
    public final TextView secondaryTitleText;
    public final LinearLayout contentView;
    public final LinearLayout bottomPanel;
    public final TextView titleText;
    public final TextView tvSelectCount;
    public final ImageView selectAllCheck;
    public final View panelDivider;
    public final RecyclerView recyclerView;

    public FragmentRecycledBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private FragmentRecycledBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.emptyLayout = (LinearLayout) bindings[1];
        this.secondaryTitleText = (TextView) bindings[2];
        this.contentView = (LinearLayout) bindings[3];
        this.bottomPanel = (LinearLayout) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.tvSelectCount = (TextView) bindings[6];
        this.selectAllCheck = (ImageView) bindings[7];
        this.panelDivider = (View) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        root.setTag(this);
    }

    public static FragmentRecycledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_fragment_recycled, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentRecycledBinding(null, root);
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
