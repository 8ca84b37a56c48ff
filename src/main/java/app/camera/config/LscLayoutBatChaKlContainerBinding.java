package app.camera.config;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DataBinding of layout lsc_layout_bat_cha_kl_container.
 */
public class LscLayoutBatChaKlContainerBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.iv_ad_image, 1);
        VIEW_IDS.put(app.R.id.tv_ad_title, 2);
        VIEW_IDS.put(app.R.id.tv_ad_body, 3);
        VIEW_IDS.put(app.R.id.ad_media_container, 4);
        VIEW_IDS.put(app.R.id.tv_ad_cta, 5);
        VIEW_IDS.put(app.R.id.ad_click_area, 6);
    }

    public final ImageView ivAdImage;
    public final TextView tvAdTitle;
    public final TextView tvAdBody;
    public final FrameLayout adMediaContainer;
    public final TextView tvAdCta;
    public final LinearLayout adClickArea;

    public LscLayoutBatChaKlContainerBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private LscLayoutBatChaKlContainerBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivAdImage = (ImageView) bindings[1];
        this.tvAdTitle = (TextView) bindings[2];
        this.tvAdBody = (TextView) bindings[3];
        this.adMediaContainer = (FrameLayout) bindings[4];
        this.tvAdCta = (TextView) bindings[5];
        this.adClickArea = (LinearLayout) bindings[6];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static LscLayoutBatChaKlContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.lsc_layout_bat_cha_kl_container, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LscLayoutBatChaKlContainerBinding(null, root);
    }

    public static LscLayoutBatChaKlContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LscLayoutBatChaKlContainerBinding bind(View view) {
        return new LscLayoutBatChaKlContainerBinding(null, view);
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
