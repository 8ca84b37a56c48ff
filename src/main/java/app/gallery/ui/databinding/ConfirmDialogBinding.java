package app.gallery.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout cleanupx_dialog_recycled_confirm.
 */
public class ConfirmDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.content_view, 1);
        VIEW_IDS.put(R.id.title_text, 2);
        VIEW_IDS.put(R.id.hint_text, 3);
        VIEW_IDS.put(R.id.message_text, 4);
        VIEW_IDS.put(R.id.summary_text, 5);
        VIEW_IDS.put(R.id.primary_layout, 6);
        VIEW_IDS.put(R.id.secondary_layout, 7);
        VIEW_IDS.put(R.id.confirm_button, 8);
        VIEW_IDS.put(R.id.delete_button, 9);
        VIEW_IDS.put(R.id.close_button, 10);
        VIEW_IDS.put(R.id.ad_container, 11);
    }

    public final ViewGroup contentView;

    public final TextView titleText;

    public final TextView hintText;

    public final TextView messageText;

    public final TextView summaryText;

    public final ViewGroup primaryLayout;

    public final ViewGroup secondaryLayout;

    public final TextView confirmButton;

    public final TextView deleteButton;

    public final ImageView closeButton;

    public final FrameLayout adContainer;

    public ConfirmDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private ConfirmDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.contentView = (ViewGroup) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.hintText = (TextView) bindings[3];
        this.messageText = (TextView) bindings[4];
        this.summaryText = (TextView) bindings[5];
        this.primaryLayout = (ViewGroup) bindings[6];
        this.secondaryLayout = (ViewGroup) bindings[7];
        this.confirmButton = (TextView) bindings[8];
        this.deleteButton = (TextView) bindings[9];
        this.closeButton = (ImageView) bindings[10];
        this.adContainer = (FrameLayout) bindings[11];
        root.setTag(this);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanupx_dialog_recycled_confirm, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ConfirmDialogBinding(null, root);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
