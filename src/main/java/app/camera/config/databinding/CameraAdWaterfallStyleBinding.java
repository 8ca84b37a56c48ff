package app.camera.config.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DataBinding of layout camera_ad_waterfall_style.
 */
public class CameraAdWaterfallStyleBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.ad_title, 1);
        VIEW_IDS.put(app.R.id.ad_media_container, 2);
        VIEW_IDS.put(app.R.id.ad_action, 3);
        VIEW_IDS.put(app.R.id.ad_click_area, 4);
    }

    public final TextView title;
    public final FrameLayout mediaContainer;
    public final TextView action;
    public final LinearLayout clickArea;

    public CameraAdWaterfallStyleBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CameraAdWaterfallStyleBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (TextView) bindings[1];
        this.mediaContainer = (FrameLayout) bindings[2];
        this.action = (TextView) bindings[3];
        this.clickArea = (LinearLayout) bindings[4];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static CameraAdWaterfallStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.camera_ad_waterfall_style, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CameraAdWaterfallStyleBinding(null, root);
    }

    public static CameraAdWaterfallStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraAdWaterfallStyleBinding bind(View view) {
        return new CameraAdWaterfallStyleBinding(null, view);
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
