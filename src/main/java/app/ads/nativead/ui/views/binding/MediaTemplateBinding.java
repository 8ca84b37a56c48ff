package app.ads.nativead.ui.views.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * DataBinding of layout nf__ad_tmpl_media_p.
 */
public class MediaTemplateBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.tmpl_click_area, 1);
        VIEW_IDS.put(app.R.id.tmpl_icon, 2);
        VIEW_IDS.put(app.R.id.tmpl_title, 3);
        VIEW_IDS.put(app.R.id.tmpl_media_container, 4);
        VIEW_IDS.put(app.R.id.tmpl_cta, 5);
    }

    public final View clickArea;
    public final ImageView icon;
    public final TextView title;
    public final FrameLayout mediaContainer;
    public final TextView cta;

    public MediaTemplateBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private MediaTemplateBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickArea = (View) bindings[1];
        this.icon = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.mediaContainer = (FrameLayout) bindings[4];
        this.cta = (TextView) bindings[5];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static MediaTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.nf__ad_tmpl_media_p, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MediaTemplateBinding(null, root);
    }

    public static MediaTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MediaTemplateBinding bind(View view) {
        return new MediaTemplateBinding(null, view);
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
