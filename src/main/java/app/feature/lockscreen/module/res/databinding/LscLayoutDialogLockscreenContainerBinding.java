package app.feature.lockscreen.module.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.feature.lockscreen.module.res.R;

/**
 * DataBinding of the lock-screen settings page (layout lsc__layout_dialog_lockscreen_container).
 */
public class LscLayoutDialogLockscreenContainerBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.close_button, 1);
        VIEW_IDS.put(R.id.container, 2);
        VIEW_IDS.put(R.id.info_view, 3);
        VIEW_IDS.put(R.id.settings_button, 4);
    }

    public final ImageView closeButton;

    public final FrameLayout container;

    public final TextView infoView;

    public final TextView settingsButton;

    public LscLayoutDialogLockscreenContainerBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LscLayoutDialogLockscreenContainerBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.container = (FrameLayout) bindings[2];
        this.infoView = (TextView) bindings[3];
        this.settingsButton = (TextView) bindings[4];
        root.setTag(this);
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
