package app.cleanup.ui.databinding;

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
 * DataBinding of layout cleanupx_item_bucket.
 */
public class WithdrawCashBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.default_folder_view, 1);
        VIEW_IDS.put(R.id.cover_layout, 2);
        VIEW_IDS.put(R.id.iv_cover, 3);
        VIEW_IDS.put(R.id.iv_hidden, 4);
        VIEW_IDS.put(R.id.tv_path, 5);
    }

    public final ImageView defaultFolderView;
    public final FrameLayout coverLayout;
    public final ImageView ivCover;
    public final ImageView ivHidden;
    public final TextView tvPath;

    public WithdrawCashBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private WithdrawCashBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.defaultFolderView = (ImageView) bindings[1];
        this.coverLayout = (FrameLayout) bindings[2];
        this.ivCover = (ImageView) bindings[3];
        this.ivHidden = (ImageView) bindings[4];
        this.tvPath = (TextView) bindings[5];
        root.setTag(this);
    }

    public static WithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_item_bucket, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WithdrawCashBinding(null, root);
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
