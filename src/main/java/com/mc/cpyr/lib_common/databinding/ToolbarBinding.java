package com.mc.cpyr.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import cn.wvandroidutq.hdyctsalloy.R;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/**
 * DataBinding of layout libcommon_view_toolbar.
 */
public class ToolbarBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar_container, 1);
        VIEW_IDS.put(R.id.toolbar_back_button, 2);
        VIEW_IDS.put(R.id.toolbar_wallet_view, 3);
    }

    public final ConstraintLayout container;

    public final ImageView backButton;

    public final CommonUserWalletView walletView;

    public ToolbarBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ToolbarBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.walletView = (CommonUserWalletView) bindings[3];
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
