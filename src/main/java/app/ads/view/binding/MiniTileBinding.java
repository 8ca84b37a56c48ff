package app.ads.view.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout ads_mini_tile.
 */
public class MiniTileBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ads_click_target, 1);
        VIEW_IDS.put(R.id.ads_image_view, 2);
        VIEW_IDS.put(R.id.ads_title_view, 3);
        VIEW_IDS.put(R.id.ads_body_view, 4);
        VIEW_IDS.put(R.id.ads_cta_view, 5);
    }

    public final View clickTarget;

    public final ImageView imageView;

    public final TextView titleView;

    public final TextView bodyView;

    public final Button ctaView;

    public MiniTileBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private MiniTileBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickTarget = (View) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.bodyView = (TextView) bindings[4];
        this.ctaView = (Button) bindings[5];
        root.setTag(this);
    }

    public static MiniTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_mini_tile, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MiniTileBinding(null, root);
    }

    public static MiniTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
