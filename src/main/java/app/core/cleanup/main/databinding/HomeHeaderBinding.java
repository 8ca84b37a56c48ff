package app.core.cleanup.main.databinding;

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
import app.core.cleanup.main.R;

/**
 * DataBinding of layout cleanup_fragment_home_header: the home junk header (its toolbar, the scan's state, size and
 * buttons).
 */
public class HomeHeaderBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.root_layout, 1);
        VIEW_IDS.put(R.id.toolbar_holder, 2);
        VIEW_IDS.put(R.id.back_view, 3);
        VIEW_IDS.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.logo_view, 5);
        VIEW_IDS.put(R.id.close_view, 6);
        VIEW_IDS.put(R.id.content_container, 7);
        VIEW_IDS.put(R.id.loading_animation, 8);
        VIEW_IDS.put(R.id.empty_container, 9);
        VIEW_IDS.put(R.id.size_view, 10);
        VIEW_IDS.put(R.id.unit_view, 11);
        VIEW_IDS.put(R.id.title_view, 12);
        VIEW_IDS.put(R.id.more_view, 13);
        VIEW_IDS.put(R.id.bottom_view, 14);
    }

    /** The header's toolbar row: its background and toolbar. */
    public static class ToolbarHolder {
        public final View root;

        public final View backView;

        public final Toolbar toolbar;

        ToolbarHolder(View root, View backView, Toolbar toolbar) {
            this.root = root;
            this.backView = backView;
            this.toolbar = toolbar;
        }
    }

    public final ToolbarHolder toolbarHolder;

    public final FrameLayout rootLayout;

    public final ImageView logoView;

    public final ImageView closeView;

    public final LinearLayout contentContainer;

    public final ImageView loadingAnimation;

    public final LinearLayout emptyContainer;

    public final TextView sizeView;

    public final TextView unitView;

    public final TextView titleView;

    public final TextView moreView;

    public final TextView bottomView;

    public HomeHeaderBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private HomeHeaderBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbarHolder = new ToolbarHolder((View) bindings[2], (View) bindings[3], (Toolbar) bindings[4]);
        this.rootLayout = (FrameLayout) root;
        this.logoView = (ImageView) bindings[5];
        this.closeView = (ImageView) bindings[6];
        this.contentContainer = (LinearLayout) bindings[7];
        this.loadingAnimation = (ImageView) bindings[8];
        this.emptyContainer = (LinearLayout) bindings[9];
        this.sizeView = (TextView) bindings[10];
        this.unitView = (TextView) bindings[11];
        this.titleView = (TextView) bindings[12];
        this.moreView = (TextView) bindings[13];
        this.bottomView = (TextView) bindings[14];
        root.setTag(this);
    }

    public static HomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_fragment_home_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HomeHeaderBinding(null, root);
    }

    public static HomeHeaderBinding bind(View view) {
        return new HomeHeaderBinding(null, view);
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
