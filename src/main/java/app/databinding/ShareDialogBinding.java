package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

/** DataBinding of the change-background share sheet (layout change_bg_dialog_share). */
public class ShareDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.share_close, 1);
        VIEW_IDS.put(R.id.share_content, 2);
        VIEW_IDS.put(R.id.share_session, 3);
        VIEW_IDS.put(R.id.share_timeline, 4);
    }

    public final ImageView closeButton;
    public final FrameLayout shareContent;
    public final TextView shareSessionButton;
    public final TextView shareTimelineButton;

    public ShareDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ShareDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.shareContent = (FrameLayout) bindings[2];
        this.shareSessionButton = (TextView) bindings[3];
        this.shareTimelineButton = (TextView) bindings[4];
        root.setTag(this);
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.change_bg_dialog_share, parent, attachToParent);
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
