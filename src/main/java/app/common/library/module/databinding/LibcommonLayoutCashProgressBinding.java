package app.common.library.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout libcommon_layout_cash_progress.
 */
public class LibcommonLayoutCashProgressBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.cash_progress_bar, 1);
        VIEW_IDS.put(R.id.cash_max_bar, 2);
        VIEW_IDS.put(R.id.cash_progress_text, 3);
    }

    public final ProgressBar progressBar;

    public final ProgressBar maxBar;

    public final TextView progressText;

    protected com.mc.cpyr.lib_common.widgets.CashProgressLayout mView;

    public void setView(com.mc.cpyr.lib_common.widgets.CashProgressLayout view) {
        this.mView = view;
    }

    public com.mc.cpyr.lib_common.widgets.CashProgressLayout getView() {
        return mView;
    }

    public LibcommonLayoutCashProgressBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private LibcommonLayoutCashProgressBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.maxBar = (ProgressBar) bindings[2];
        this.progressText = (TextView) bindings[3];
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
