package common.camera.preview.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import common.camera.preview.res.R;

/**
 * DataBinding of the preview/progress button (layout preview_view_progress_btn).
 */
public class PreviewProgressBtnBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.progress_bar, 1);
        VIEW_IDS.put(R.id.iv_play, 2);
        VIEW_IDS.put(R.id.tv_content, 3);
    }

    public final ProgressBar progressBar;

    public final ImageView ivPlay;

    public final TextView tvContent;

    public PreviewProgressBtnBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private PreviewProgressBtnBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.ivPlay = (ImageView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        root.setTag(this);
    }

    public static PreviewProgressBtnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.preview_view_progress_btn, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PreviewProgressBtnBinding(null, root);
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
