package app.feature.theme.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.feature.theme.wallpaper.R;

/**
 * DataBinding of the wallpaper preview tip (layout wallpaper_dialog_ani).
 */
public class WallpaperDialogAniBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.animation_view, 1);
    }

    public final LottieAnimationView animationView;

    public WallpaperDialogAniBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private WallpaperDialogAniBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.animationView = (LottieAnimationView) bindings[1];
        root.setTag(this);
    }

    public static WallpaperDialogAniBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallpaper_dialog_ani, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WallpaperDialogAniBinding(null, root);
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
