package ads.view.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout ads_news_native.
 */
public class NewsNativeBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ads_click_target, 1);
        VIEW_IDS.put(R.id.ads_icon_view, 2);
        VIEW_IDS.put(R.id.ads_title_view, 3);
        VIEW_IDS.put(R.id.ads_body_view, 4);
        VIEW_IDS.put(R.id.ads_media_container, 5);
    }

    public final View clickTarget;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView bodyView;

    public final FrameLayout mediaContainer;

    public NewsNativeBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private NewsNativeBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickTarget = (View) bindings[1];
        this.iconView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.bodyView = (TextView) bindings[4];
        this.mediaContainer = (FrameLayout) bindings[5];
        root.setTag(this);
    }

    public static NewsNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_news_native, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NewsNativeBinding(null, root);
    }

    public static NewsNativeBinding inflate(LayoutInflater inflater) {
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
