package app.popup.core.scenes.module.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout nf_fragment_scenes (the scene popup page).
 */
public class NfFragmentScenesBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.content_background, 1);
        VIEW_IDS.put(R.id.fragment_container, 2);
        VIEW_IDS.put(R.id.ad_container, 3);
        VIEW_IDS.put(R.id.close_button, 4);
        VIEW_IDS.put(R.id.close_icon, 5);
    }

    public final View contentBackground;

    public final FrameLayout fragmentContainer;

    public final FrameLayout adContainer;

    public final TextView closeButton;

    public final ImageView closeIcon;

    public NfFragmentScenesBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private NfFragmentScenesBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentBackground = (View) bindings[1];
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.adContainer = (FrameLayout) bindings[3];
        this.closeButton = (TextView) bindings[4];
        this.closeIcon = (ImageView) bindings[5];
        root.setTag(this);
    }

    public static NfFragmentScenesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nf_fragment_scenes, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NfFragmentScenesBinding(null, root);
    }

    public static NfFragmentScenesBinding bind(View view) {
        return new NfFragmentScenesBinding(null, view);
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
