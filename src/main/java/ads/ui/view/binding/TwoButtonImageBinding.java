package ads.ui.view.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of layout ads_two_button_image.
 */
public class TwoButtonImageBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ads_click_area, 1);
        VIEW_IDS.put(R.id.ads_icon_image, 2);
        VIEW_IDS.put(R.id.ads_title_text, 3);
        VIEW_IDS.put(R.id.ads_body_text, 4);
        VIEW_IDS.put(R.id.ads_media_container, 5);
        VIEW_IDS.put(R.id.ads_cta_button, 6);
        VIEW_IDS.put(R.id.ads_second_button, 7);
    }

    public final View clickArea;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView bodyText;

    public final FrameLayout mediaContainer;

    public final Button ctaButton;

    public final Button secondButton;

    public TwoButtonImageBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private TwoButtonImageBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickArea = (View) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.bodyText = (TextView) bindings[4];
        this.mediaContainer = (FrameLayout) bindings[5];
        this.ctaButton = (Button) bindings[6];
        this.secondButton = (Button) bindings[7];
        root.setTag(this);
    }

    public static TwoButtonImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_two_button_image, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new TwoButtonImageBinding(null, root);
    }

    public static TwoButtonImageBinding inflate(LayoutInflater inflater) {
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
