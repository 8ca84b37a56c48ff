package app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout scenes_fragment_landing_header_clean.
 */
public class SceneFragmentLandingHeaderCleanBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_text, 1);
        VIEW_IDS.put(R.id.subtitle_text, 2);
    }

    public final TextView titleText;

    public final TextView subtitleText;

    public SceneFragmentLandingHeaderCleanBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private SceneFragmentLandingHeaderCleanBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        root.setTag(this);
    }

    public static SceneFragmentLandingHeaderCleanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_fragment_landing_header_clean, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new SceneFragmentLandingHeaderCleanBinding(null, root);
    }

    public static SceneFragmentLandingHeaderCleanBinding bind(View view) {
        return new SceneFragmentLandingHeaderCleanBinding(null, view);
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
