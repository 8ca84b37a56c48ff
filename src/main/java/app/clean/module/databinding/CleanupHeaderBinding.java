package app.clean.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clean.module.R;

/** DataBinding of layout cleanup_tencent_clean_header. */
public class CleanupHeaderBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header_background, 1);
        VIEW_IDS.put(R.id.toolbar_layout, 2);
        VIEW_IDS.put(R.id.lottie_view, 3);
        VIEW_IDS.put(R.id.title_text, 4);
        VIEW_IDS.put(R.id.subtitle_text, 5);
        VIEW_IDS.put(R.id.desc_text, 6);
        VIEW_IDS.put(R.id.bottom_view, 7);
    }

    public final android.widget.FrameLayout headerBackground;
    public final ToolbarLayout toolbarLayout;
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView descText;
    public final android.view.View bottomView;

    public CleanupHeaderBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private CleanupHeaderBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerBackground = (android.widget.FrameLayout) bindings[1];
        this.toolbarLayout = new ToolbarLayout((android.widget.FrameLayout) bindings[2]);
        this.lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.titleText = (android.widget.TextView) bindings[4];
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.descText = (android.widget.TextView) bindings[6];
        this.bottomView = (android.view.View) bindings[7];
        setRootTag(root);
    }

    public static class ToolbarLayout {
        public final android.widget.FrameLayout root;
        public final androidx.appcompat.widget.Toolbar toolbar;
        public final android.view.View toolbarBackground;

        ToolbarLayout(android.widget.FrameLayout root) {
            this.root = root;
            this.toolbar = root.findViewById(R.id.toolbar);
            this.toolbarBackground = root.findViewById(R.id.toolbar_background);
        }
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
