package app.camera.config.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * DataBinding of layout wallpaper_setting_with_btn_dialog.
 */
public class WallpaperSettingWithBtnDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.progress_bar, 1);
        VIEW_IDS.put(app.R.id.btn_negative, 2);
        VIEW_IDS.put(app.R.id.btn_positive, 3);
    }

    public final ProgressBar progressBar;
    public final TextView btnNegative;
    public final TextView btnPositive;

    public WallpaperSettingWithBtnDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private WallpaperSettingWithBtnDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.btnNegative = (TextView) bindings[2];
        this.btnPositive = (TextView) bindings[3];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static WallpaperSettingWithBtnDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.wallpaper_setting_with_btn_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WallpaperSettingWithBtnDialogBinding(null, root);
    }

    public static WallpaperSettingWithBtnDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WallpaperSettingWithBtnDialogBinding bind(View view) {
        return new WallpaperSettingWithBtnDialogBinding(null, view);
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
