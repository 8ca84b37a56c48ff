package app.common.lib.core.databinding;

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
 * DataBinding of the money-task dialog (layout libcommon_dialog_money_task).
 */
public class MoneyTaskBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.money_task_close_button, 1);
        VIEW_IDS.put(R.id.money_task_money_text, 2);
        VIEW_IDS.put(R.id.money_task_cash_progress, 3);
        VIEW_IDS.put(R.id.money_task_tip_text, 4);
        VIEW_IDS.put(R.id.money_task_confirm_button, 5);
    }

    public final ImageView closeButton;

    public final TextView moneyText;

    public final CashProgressLayout cashProgress;

    public final TextView tipText;

    public final TextView confirmButton;

    public MoneyTaskBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private MoneyTaskBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.moneyText = (TextView) bindings[2];
        this.cashProgress = (CashProgressLayout) bindings[3];
        this.tipText = (TextView) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        root.setTag(this);
    }

    public static MoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.libcommon_dialog_money_task, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MoneyTaskBinding(null, root);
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
