package app.lock.screen.empty.res.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the lock-screen card's native ad (layout es__content_ad_view).
 */
public class EsContentAdViewBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.icon_view, 1);
        VIEW_IDS.put(R.id.title_view, 2);
        VIEW_IDS.put(R.id.body_view, 3);
        VIEW_IDS.put(R.id.image_view, 4);
        VIEW_IDS.put(R.id.media_container, 5);
        VIEW_IDS.put(R.id.progress_text, 6);
        VIEW_IDS.put(R.id.cta_view, 7);
    }

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView bodyView;
    public final ImageView imageView;
    public final FrameLayout mediaContainer;
    public final TextView progressText;
    public final TextView ctaView;

    public EsContentAdViewBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private EsContentAdViewBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.bodyView = (TextView) bindings[3];
        this.imageView = (ImageView) bindings[4];
        this.mediaContainer = (FrameLayout) bindings[5];
        this.progressText = (TextView) bindings[6];
        this.ctaView = (TextView) bindings[7];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static EsContentAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.es__content_ad_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new EsContentAdViewBinding(null, root);
    }

    public static EsContentAdViewBinding bind(View view) {
        return new EsContentAdViewBinding(null, view);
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
