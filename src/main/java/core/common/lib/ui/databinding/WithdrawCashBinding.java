package core.common.lib.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the withdraw dialog (layout libcommon_dialog_withdraw_cash).
 */
public class WithdrawCashBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.withdraw_iv_close, 1);
        VIEW_IDS.put(R.id.withdraw_tv_amount, 2);
        VIEW_IDS.put(R.id.withdraw_progress_view, 3);
        VIEW_IDS.put(R.id.withdraw_tv_tip, 4);
        VIEW_IDS.put(R.id.withdraw_btn_withdraw, 5);
    }

    public final ImageView ivClose;

    public final TextView tvAmount;

    public final CashProgressLayout progressView;

    public final TextView tvTip;

    public final TextView btnWithdraw;

    public WithdrawCashBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private WithdrawCashBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (ImageView) bindings[1];
        this.tvAmount = (TextView) bindings[2];
        this.progressView = (CashProgressLayout) bindings[3];
        this.tvTip = (TextView) bindings[4];
        this.btnWithdraw = (TextView) bindings[5];
        root.setTag(this);
    }

    public static WithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.libcommon_dialog_withdraw_cash, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WithdrawCashBinding(null, root);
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
