package app.api.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.api.core.R;

/**
 * DataBinding of the ad page (layout api_activity_ad): the ad container and the cover above it.
 */
public class EsContentAdViewBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.AdContainer, 1);
        VIEW_IDS.put(R.id.cover_view, 2);
    }

    public final FrameLayout AdContainer;

    public final View coverView;

    public EsContentAdViewBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private EsContentAdViewBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.AdContainer = (FrameLayout) bindings[1];
        this.coverView = (View) bindings[2];
        root.setTag(this);
    }

    public static EsContentAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.api_activity_ad, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new EsContentAdViewBinding(null, root);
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
