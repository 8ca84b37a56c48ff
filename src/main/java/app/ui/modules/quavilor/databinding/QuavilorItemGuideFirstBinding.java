package app.ui.modules.quavilor.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout quavilor_item_guide_first.
 */
public class QuavilorItemGuideFirstBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.guide_image, 1);
    }

    public final ImageView guideImage;

    public QuavilorItemGuideFirstBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private QuavilorItemGuideFirstBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.guideImage = (ImageView) bindings[1];
        root.setTag(this);
    }

    public static QuavilorItemGuideFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quavilor_item_guide_first, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new QuavilorItemGuideFirstBinding(null, root);
    }

    public static QuavilorItemGuideFirstBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuavilorItemGuideFirstBinding bind(View view) {
        return new QuavilorItemGuideFirstBinding(null, view);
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
