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
 * DataBinding of layout ads_card_button_image.
 */
public class CardButtonImageBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ads_click_area, 1);
        VIEW_IDS.put(R.id.ads_icon_image, 2);
        VIEW_IDS.put(R.id.ads_title_text, 3);
        VIEW_IDS.put(R.id.ads_media_container, 4);
        VIEW_IDS.put(R.id.ads_cta_button, 5);
    }

    public final View clickArea;

    public final ImageView iconImage;

    public final TextView titleText;

    public final FrameLayout mediaContainer;

    public final Button ctaButton;

    public CardButtonImageBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private CardButtonImageBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickArea = (View) bindings[1];
        this.iconImage = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.mediaContainer = (FrameLayout) bindings[4];
        this.ctaButton = (Button) bindings[5];
        root.setTag(this);
    }

    public static CardButtonImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ads_card_button_image, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CardButtonImageBinding(null, root);
    }

    public static CardButtonImageBinding inflate(LayoutInflater inflater) {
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
