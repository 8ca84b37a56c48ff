package app.scenes.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of the app-install scene pre-page (layout nf_fragment_scenes_pre_app_install).
 */
public class NfFragmentScenesPreAppInstallBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_icon, 1);
        VIEW_IDS.put(R.id.tv_source, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.tv_detail, 4);
        VIEW_IDS.put(R.id.btn_action, 5);
    }

    public final ConstraintLayout clRoot;

    public final ImageView ivIcon;

    public final TextView tvSource;

    public final TextView tvTitle;

    public final TextView tvDetail;

    public final Button btnAction;

    public NfFragmentScenesPreAppInstallBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private NfFragmentScenesPreAppInstallBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.ivIcon = (ImageView) bindings[1];
        this.tvSource = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvDetail = (TextView) bindings[4];
        this.btnAction = (Button) bindings[5];
        root.setTag(this);
    }

    public static NfFragmentScenesPreAppInstallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nf_fragment_scenes_pre_app_install, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NfFragmentScenesPreAppInstallBinding(null, root);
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
