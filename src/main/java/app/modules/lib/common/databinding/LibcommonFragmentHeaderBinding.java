package app.modules.lib.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout libcommon_fragment_header.
 */
public class LibcommonFragmentHeaderBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.header_background_layout, 1);
        VIEW_IDS.put(R.id.header_icon_image, 2);
        VIEW_IDS.put(R.id.header_label_text, 3);
        VIEW_IDS.put(R.id.header_money_text, 4);
        VIEW_IDS.put(R.id.header_sub_label_text, 5);
        VIEW_IDS.put(R.id.header_withdraw_button, 6);
        VIEW_IDS.put(R.id.header_go2_cornucopia_button, 7);
    }

    public final ConstraintLayout backgroundLayout;

    public final ImageView iconImage;

    public final TextView labelText;

    public final TextView moneyText;

    public final TextView subLabelText;

    public final TextView withdrawButton;

    public final TextView go2CornucopiaButton;

    public LibcommonFragmentHeaderBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private LibcommonFragmentHeaderBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backgroundLayout = (ConstraintLayout) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.labelText = (TextView) bindings[3];
        this.moneyText = (TextView) bindings[4];
        this.subLabelText = (TextView) bindings[5];
        this.withdrawButton = (TextView) bindings[6];
        this.go2CornucopiaButton = (TextView) bindings[7];
        root.setTag(this);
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
