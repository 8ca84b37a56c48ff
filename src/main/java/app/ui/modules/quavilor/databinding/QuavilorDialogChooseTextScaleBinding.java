package app.ui.modules.quavilor.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * DataBinding of layout quavilor_dialog_choose_text_scale.
 */
public class QuavilorDialogChooseTextScaleBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.tab0, 1);
        VIEW_IDS.put(app.R.id.tab1, 2);
        VIEW_IDS.put(app.R.id.tab2, 3);
        VIEW_IDS.put(app.R.id.text_scale_seek_bar, 4);
        VIEW_IDS.put(app.R.id.confirm_button, 5);
    }

    public final TextView tab0;
    public final TextView tab1;
    public final TextView tab2;
    public final SeekBar textScaleSeekBar;
    public final TextView confirmButton;

    public QuavilorDialogChooseTextScaleBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private QuavilorDialogChooseTextScaleBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tab0 = (TextView) bindings[1];
        this.tab1 = (TextView) bindings[2];
        this.tab2 = (TextView) bindings[3];
        this.textScaleSeekBar = (SeekBar) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static QuavilorDialogChooseTextScaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.quavilor_dialog_choose_text_scale, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new QuavilorDialogChooseTextScaleBinding(null, root);
    }

    public static QuavilorDialogChooseTextScaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuavilorDialogChooseTextScaleBinding bind(View view) {
        return new QuavilorDialogChooseTextScaleBinding(null, view);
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
