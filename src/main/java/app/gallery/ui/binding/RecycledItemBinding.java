package app.gallery.ui.binding;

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
 * DataBinding of layout cleanupx_item_recycled.
 */
public class RecycledItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_cover, 1);
        VIEW_IDS.put(R.id.iv_badge, 2);
        VIEW_IDS.put(R.id.tv_days, 3);
        VIEW_IDS.put(R.id.layout_selected_reycle, 4);
        VIEW_IDS.put(R.id.iv_checkbox, 5);
    }

    public final ImageView ivCover;
    public final ImageView ivBadge;
    public final TextView tvDays;
    public final FrameLayout layoutSelectedReycle;
    public final ImageView ivCheckbox;

    public RecycledItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private RecycledItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivCover = (ImageView) bindings[1];
        this.ivBadge = (ImageView) bindings[2];
        this.tvDays = (TextView) bindings[3];
        this.layoutSelectedReycle = (FrameLayout) bindings[4];
        this.ivCheckbox = (ImageView) bindings[5];
        root.setTag(this);
    }

    public static RecycledItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_item_recycled, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RecycledItemBinding(null, root);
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
