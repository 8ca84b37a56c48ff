package app.reward.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DataBinding of layout libcommon_fragment_lottery_red_packet.
 */
public class LibcommonFragmentLotteryRedPacketBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.lottery_toolbar, 1);
        VIEW_IDS.put(app.R.id.tv_close, 2);
        VIEW_IDS.put(app.R.id.close_view, 3);
        VIEW_IDS.put(app.R.id.tv_count, 4);
        VIEW_IDS.put(app.R.id.btn_share, 5);
        VIEW_IDS.put(app.R.id.btn_close, 6);
    }

    public final LinearLayout toolbar;
    public final TextView tvClose;
    public final ImageView closeView;
    public final TextView tvCount;
    public final TextView btnShare;
    public final ImageView btnClose;

    public LibcommonFragmentLotteryRedPacketBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private LibcommonFragmentLotteryRedPacketBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (LinearLayout) bindings[1];
        this.tvClose = (TextView) bindings[2];
        this.closeView = (ImageView) bindings[3];
        this.tvCount = (TextView) bindings[4];
        this.btnShare = (TextView) bindings[5];
        this.btnClose = (ImageView) bindings[6];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static LibcommonFragmentLotteryRedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.libcommon_fragment_lottery_red_packet, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LibcommonFragmentLotteryRedPacketBinding(null, root);
    }

    public static LibcommonFragmentLotteryRedPacketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LibcommonFragmentLotteryRedPacketBinding bind(View view) {
        return new LibcommonFragmentLotteryRedPacketBinding(null, view);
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
