package app.camera.config.databinding;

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
 * DataBinding of layout camera_ad_style3.
 */
public class CameraAdStyle3Binding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.ad_icon, 1);
        VIEW_IDS.put(app.R.id.ad_title, 2);
        VIEW_IDS.put(app.R.id.ad_body, 3);
        VIEW_IDS.put(app.R.id.ad_media_container, 4);
        VIEW_IDS.put(app.R.id.ad_action, 5);
        VIEW_IDS.put(app.R.id.ad_click_area, 6);
    }

    public final ImageView icon;
    public final TextView title;
    public final TextView body;
    public final FrameLayout mediaContainer;
    public final TextView action;
    public final LinearLayout clickArea;

    public CameraAdStyle3Binding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private CameraAdStyle3Binding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.body = (TextView) bindings[3];
        this.mediaContainer = (FrameLayout) bindings[4];
        this.action = (TextView) bindings[5];
        this.clickArea = (LinearLayout) bindings[6];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static CameraAdStyle3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.camera_ad_style3, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CameraAdStyle3Binding(null, root);
    }

    public static CameraAdStyle3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraAdStyle3Binding bind(View view) {
        return new CameraAdStyle3Binding(null, view);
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
