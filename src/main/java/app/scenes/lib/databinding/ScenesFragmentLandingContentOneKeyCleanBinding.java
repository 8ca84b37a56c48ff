package app.scenes.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.scenes.lib.R;

/** DataBinding of layout scenes_fragment_landing_content_one_key_clean. */
public class ScenesFragmentLandingContentOneKeyCleanBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cl_bubble_container, 1);
        VIEW_IDS.put(R.id.tv_item_title, 2);
        VIEW_IDS.put(R.id.lottie_clean, 3);
        VIEW_IDS.put(R.id.tv_content, 4);
        VIEW_IDS.put(R.id.tv_start_one_key, 5);
        VIEW_IDS.put(R.id.tv_go_ad_or_free, 6);
    }

    public final android.widget.FrameLayout clBubbleContainer;
    public final android.widget.TextView tvItemTitle;
    public final com.airbnb.lottie.LottieAnimationView lottieClean;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvStartOneKey;
    public final android.widget.TextView tvGoAdOrFree;

    public ScenesFragmentLandingContentOneKeyCleanBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ScenesFragmentLandingContentOneKeyCleanBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clBubbleContainer = (android.widget.FrameLayout) bindings[1];
        this.tvItemTitle = (android.widget.TextView) bindings[2];
        this.lottieClean = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvStartOneKey = (android.widget.TextView) bindings[5];
        this.tvGoAdOrFree = (android.widget.TextView) bindings[6];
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
