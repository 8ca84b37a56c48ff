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
 * DataBinding of the battery scene pre-page (layout nf_fragment_scenes_batrry_pre).
 */
public class NfFragmentScenesBatrryPreBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_icon, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_content, 3);
        VIEW_IDS.put(R.id.btn_action, 4);
        VIEW_IDS.put(R.id.btn_skip, 5);
    }

    public final ConstraintLayout clRoot;

    public final ImageView ivIcon;

    public final TextView tvTitle;

    public final TextView tvContent;

    public final Button btnAction;

    public final TextView btnSkip;

    public NfFragmentScenesBatrryPreBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private NfFragmentScenesBatrryPreBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.ivIcon = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        this.btnAction = (Button) bindings[4];
        this.btnSkip = (TextView) bindings[5];
        root.setTag(this);
    }

    public static NfFragmentScenesBatrryPreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nf_fragment_scenes_batrry_pre, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NfFragmentScenesBatrryPreBinding(null, root);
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
