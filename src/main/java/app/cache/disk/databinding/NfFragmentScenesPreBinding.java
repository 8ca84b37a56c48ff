package app.cache.disk.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cache.disk.R;

/**
 * DataBinding of the scene pre-page (layout nf_fragment_scenes_pre).
 */
public class NfFragmentScenesPreBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.image_icon, 1);
        VIEW_IDS.put(R.id.text_title, 2);
        VIEW_IDS.put(R.id.text_message, 3);
        VIEW_IDS.put(R.id.button_action, 4);
    }

    public final ConstraintLayout layoutRoot;

    public final ImageView imageIcon;

    public final TextView textTitle;

    public final TextView textMessage;

    public final Button buttonAction;

    public NfFragmentScenesPreBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private NfFragmentScenesPreBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.imageIcon = (ImageView) bindings[1];
        this.textTitle = (TextView) bindings[2];
        this.textMessage = (TextView) bindings[3];
        this.buttonAction = (Button) bindings[4];
        root.setTag(this);
    }

    public static NfFragmentScenesPreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nf_fragment_scenes_pre, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NfFragmentScenesPreBinding(null, root);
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
