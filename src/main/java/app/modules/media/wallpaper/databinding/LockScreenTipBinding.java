package app.modules.media.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.modules.media.wallpaper.R;

/**
 * DataBinding of the set-wallpaper sheet (layout lock_screen_tip).
 */
public class LockScreenTipBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_home_screen, 1);
        VIEW_IDS.put(R.id.tv_lock_screen, 2);
        VIEW_IDS.put(R.id.tv_preview, 3);
        VIEW_IDS.put(R.id.btn_cancel, 4);
    }

    public final TextView tvHomeScreen;

    public final TextView tvLockScreen;

    public final TextView tvPreview;

    public final TextView btnCancel;

    public LockScreenTipBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LockScreenTipBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvHomeScreen = (TextView) bindings[1];
        this.tvLockScreen = (TextView) bindings[2];
        this.tvPreview = (TextView) bindings[3];
        this.btnCancel = (TextView) bindings[4];
        root.setTag(this);
    }

    public static LockScreenTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lock_screen_tip, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LockScreenTipBinding(null, root);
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
