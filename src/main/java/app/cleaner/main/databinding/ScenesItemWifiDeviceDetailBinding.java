package app.cleaner.main.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.cleaner.main.R;

/**
 * DataBinding of layout scenes_item_wifi_device_detail (a Wi-Fi device detail row).
 */
public class ScenesItemWifiDeviceDetailBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
    }

    public final TextView tvTitle;

    public ScenesItemWifiDeviceDetailBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ScenesItemWifiDeviceDetailBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTitle = (TextView) bindings[1];
        root.setTag(this);
    }

    public static ScenesItemWifiDeviceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_item_wifi_device_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ScenesItemWifiDeviceDetailBinding(null, root);
    }

    public static ScenesItemWifiDeviceDetailBinding bind(View view) {
        return new ScenesItemWifiDeviceDetailBinding(null, view);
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
