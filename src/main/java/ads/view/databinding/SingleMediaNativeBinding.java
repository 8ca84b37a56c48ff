package ads.view.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout ads_single_media_native.
 */
public class SingleMediaNativeBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ads_click_target, 1);
        VIEW_IDS.put(R.id.ads_icon_view, 2);
        VIEW_IDS.put(R.id.ads_media_container, 3);
    }

    public final View clickTarget;

    public final ImageView iconView;

    public final FrameLayout mediaContainer;

    public SingleMediaNativeBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SingleMediaNativeBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickTarget = (View) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.mediaContainer = (FrameLayout) bindings[3];
        root.setTag(this);
    }

    public static SingleMediaNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_single_media_native, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SingleMediaNativeBinding(null, root);
    }

    public static SingleMediaNativeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
