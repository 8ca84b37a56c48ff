package app.gallery.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.gallery.ui.R;

/**
 * DataBinding of the gallery's native-ad card (layout gallery_item_ad_card).
 */
public class AppConfig extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.media_container, 1);
        VIEW_IDS.put(R.id.title_view, 2);
        VIEW_IDS.put(R.id.cta_view, 3);
    }

    public final LinearLayout itemRoot;

    public final FrameLayout mediaContainer;

    public final TextView titleView;

    public final TextView ctaView;

    public AppConfig(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private AppConfig(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemRoot = (LinearLayout) bindings[0];
        this.mediaContainer = (FrameLayout) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.ctaView = (TextView) bindings[3];
        root.setTag(this);
    }

    public static AppConfig inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View root = inflater.inflate(R.layout.gallery_item_ad_card, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AppConfig(bindingComponent, root);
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
