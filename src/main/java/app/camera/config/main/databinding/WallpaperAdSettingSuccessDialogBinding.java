package app.camera.config.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * DataBinding of layout wallpaper_ad_setting_success_dialog.
 */
public class WallpaperAdSettingSuccessDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.lottie_view, 1);
        VIEW_IDS.put(app.R.id.ad_container, 2);
        VIEW_IDS.put(app.R.id.btn_negative, 3);
    }

    public final LottieAnimationView lottieView;
    public final FrameLayout adContainer;
    public final TextView btnNegative;

    public WallpaperAdSettingSuccessDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private WallpaperAdSettingSuccessDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lottieView = (LottieAnimationView) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        this.btnNegative = (TextView) bindings[3];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static WallpaperAdSettingSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.wallpaper_ad_setting_success_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WallpaperAdSettingSuccessDialogBinding(null, root);
    }

    public static WallpaperAdSettingSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WallpaperAdSettingSuccessDialogBinding bind(View view) {
        return new WallpaperAdSettingSuccessDialogBinding(null, view);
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
