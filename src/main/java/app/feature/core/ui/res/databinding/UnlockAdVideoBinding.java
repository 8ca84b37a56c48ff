package app.feature.core.ui.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the unlock-ad video page (layout unl_unlock_ad_video): root, ad container and close cover.
 */
public class UnlockAdVideoBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.unl_ad_container, 1);
        VIEW_IDS.put(R.id.unl_iv_cover, 2);
    }

    public final FrameLayout rootLayout;

    public final FrameLayout adContainer;

    public final ImageView ivCover;

    public UnlockAdVideoBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private UnlockAdVideoBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) root;
        this.adContainer = (FrameLayout) bindings[1];
        this.ivCover = (ImageView) bindings[2];
        root.setTag(this);
    }

    public static UnlockAdVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.unl_unlock_ad_video, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new UnlockAdVideoBinding(null, root);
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
