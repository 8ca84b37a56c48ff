package app.reward.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/**
 * DataBinding of layout libcommon_fragment_lottery_red_packet_suc.
 */
public class LibcommonFragmentLotteryRedPacketSucBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.tv_close, 1);
        VIEW_IDS.put(app.R.id.action_view, 2);
        VIEW_IDS.put(app.R.id.tv_amount, 3);
        VIEW_IDS.put(app.R.id.double_timer, 4);
        VIEW_IDS.put(app.R.id.btn_share, 5);
        VIEW_IDS.put(app.R.id.tv_cancel, 6);
    }

    public final TextView tvClose;
    public final TextView actionView;
    public final TextView tvAmount;
    public final MySelfGoldView doubleTimer;
    public final TextView btnShare;
    public final TextView tvCancel;

    public LibcommonFragmentLotteryRedPacketSucBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private LibcommonFragmentLotteryRedPacketSucBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvClose = (TextView) bindings[1];
        this.actionView = (TextView) bindings[2];
        this.tvAmount = (TextView) bindings[3];
        this.doubleTimer = (MySelfGoldView) bindings[4];
        this.btnShare = (TextView) bindings[5];
        this.tvCancel = (TextView) bindings[6];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static LibcommonFragmentLotteryRedPacketSucBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.libcommon_fragment_lottery_red_packet_suc, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LibcommonFragmentLotteryRedPacketSucBinding(null, root);
    }

    public static LibcommonFragmentLotteryRedPacketSucBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LibcommonFragmentLotteryRedPacketSucBinding bind(View view) {
        return new LibcommonFragmentLotteryRedPacketSucBinding(null, view);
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
