package app.main.core.common.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the red-packet dialog (layout libcommon_dialog_red_packet).
 */
public class RedPacketBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.red_packet_close_view, 1);
        VIEW_IDS.put(R.id.red_packet_title_text, 2);
        VIEW_IDS.put(R.id.red_packet_anim_view, 3);
        VIEW_IDS.put(R.id.red_packet_amount_text, 4);
        VIEW_IDS.put(R.id.red_packet_progress_layout, 5);
        VIEW_IDS.put(R.id.red_packet_count_text, 6);
        VIEW_IDS.put(R.id.red_packet_action_button, 7);
    }

    public final ImageView closeView;

    public final TextView titleText;

    public final FrameLayout animView;

    public final TextView amountText;

    public final CashProgressLayout progressLayout;

    public final TextView countText;

    public final TextView actionButton;

    public RedPacketBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private RedPacketBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeView = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.animView = (FrameLayout) bindings[3];
        this.amountText = (TextView) bindings[4];
        this.progressLayout = (CashProgressLayout) bindings[5];
        this.countText = (TextView) bindings[6];
        this.actionButton = (TextView) bindings[7];
        root.setTag(this);
    }

    public static RedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.libcommon_dialog_red_packet, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RedPacketBinding(null, root);
    }

    public static RedPacketBinding bind(View view) {
        return new RedPacketBinding(null, view);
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
