package app.toast.dialog;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout guide_dialog.
 */
public class GuideDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_content, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
        VIEW_IDS.put(R.id.tv_content, 3);
        VIEW_IDS.put(R.id.btn_cancel, 4);
        VIEW_IDS.put(R.id.btn_confirm, 5);
    }

    public final ImageView ivContent;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final Button btnCancel;
    public final Button btnConfirm;

    public GuideDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private GuideDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivContent = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        this.btnCancel = (Button) bindings[4];
        this.btnConfirm = (Button) bindings[5];
        root.setTag(this);
    }

    public static GuideDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new GuideDialogBinding(null, root);
    }

    public static GuideDialogBinding bind(View view) {
        return new GuideDialogBinding(null, view);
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
