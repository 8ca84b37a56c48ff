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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout cleanupx_activity_preview.
 */
public class ActivityPreviewBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.view_pager, 1);
        VIEW_IDS.put(R.id.back_button, 2);
        VIEW_IDS.put(R.id.index_text, 3);
        VIEW_IDS.put(R.id.duration_text, 4);
        VIEW_IDS.put(R.id.close_button, 5);
        VIEW_IDS.put(R.id.confirm_button, 6);
    }

    public final ViewPager2 viewPager;
    public final ImageView backButton;
    public final TextView indexText;
    public final TextView durationText;
    public final TextView closeButton;
    public final TextView confirmButton;

    public ActivityPreviewBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ActivityPreviewBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager2) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.indexText = (TextView) bindings[3];
        this.durationText = (TextView) bindings[4];
        this.closeButton = (TextView) bindings[5];
        this.confirmButton = (TextView) bindings[6];
        root.setTag(this);
    }

    public static ActivityPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_activity_preview, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ActivityPreviewBinding(null, root);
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
