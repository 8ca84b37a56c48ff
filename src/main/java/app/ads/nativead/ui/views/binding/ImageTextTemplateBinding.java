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
 * DataBinding of layout nf__ad_tmpl_image_text.
 */
public class ImageTextTemplateBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(app.R.id.tmpl_click_area, 1);
        VIEW_IDS.put(app.R.id.tmpl_icon, 2);
        VIEW_IDS.put(app.R.id.tmpl_title, 3);
        VIEW_IDS.put(app.R.id.tmpl_media_container, 4);
        VIEW_IDS.put(app.R.id.tmpl_cta, 5);
        VIEW_IDS.put(app.R.id.tmpl_body, 6);
    }

    public final View clickArea;
    public final ImageView icon;
    public final TextView title;
    public final FrameLayout mediaContainer;
    public final TextView cta;
    public final TextView body;

    public ImageTextTemplateBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ImageTextTemplateBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickArea = (View) bindings[1];
        this.icon = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.mediaContainer = (FrameLayout) bindings[4];
        this.cta = (TextView) bindings[5];
        this.body = (TextView) bindings[6];
        root.setTag(this);
    }

    @Override
    public LinearLayout getRoot() {
        return (LinearLayout) super.getRoot();
    }

    public static ImageTextTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(app.R.layout.nf__ad_tmpl_image_text, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ImageTextTemplateBinding(null, root);
    }

    public static ImageTextTemplateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextTemplateBinding bind(View view) {
        return new ImageTextTemplateBinding(null, view);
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
