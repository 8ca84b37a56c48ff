package ads.ui.view.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the full-screen native ad (layout unl_native_ad_full).
 */
public class NativeAdFullBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.unl_full_media_container, 1);
        VIEW_IDS.put(R.id.unl_full_main_image, 2);
        VIEW_IDS.put(R.id.unl_full_icon_image, 3);
        VIEW_IDS.put(R.id.unl_full_title_text, 4);
        VIEW_IDS.put(R.id.unl_full_body_text, 5);
        VIEW_IDS.put(R.id.unl_full_lottie_view, 6);
    }

    public final View clickArea;

    public final FrameLayout mediaContainer;

    public final ImageView mainImage;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView bodyText;

    public final LottieAnimationView lottieView;

    public NativeAdFullBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private NativeAdFullBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickArea = root;
        this.mediaContainer = (FrameLayout) bindings[1];
        this.mainImage = (ImageView) bindings[2];
        this.iconImage = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.bodyText = (TextView) bindings[5];
        this.lottieView = (LottieAnimationView) bindings[6];
        root.setTag(this);
    }

    public static NativeAdFullBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.unl_native_ad_full, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NativeAdFullBinding(null, root);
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
