package app.feature.ui.changebg.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.modules.main.changebg.R;

/** DataBinding of the background model carousel (layout change_bg_fragment_model_show). */
public class ChangeBgFragmentModelShowBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.change_bg_model_close, 1);
        VIEW_IDS.put(R.id.change_bg_model_title, 2);
        VIEW_IDS.put(R.id.change_bg_model_view_pager, 3);
        VIEW_IDS.put(R.id.change_bg_model_tip, 4);
        VIEW_IDS.put(R.id.change_bg_model_action, 5);
        VIEW_IDS.put(R.id.change_bg_model_image, 6);
    }

    public final ImageView closeButton;
    public final TextView titleView;
    public final ViewPager2 viewPager;
    public final TextView tipView;
    public final TextView actionButton;
    public final ImageView imageView;

    public ChangeBgFragmentModelShowBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ChangeBgFragmentModelShowBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.viewPager = (ViewPager2) bindings[3];
        this.tipView = (TextView) bindings[4];
        this.actionButton = (TextView) bindings[5];
        this.imageView = (ImageView) bindings[6];
        root.setTag(this);
    }

    public static ChangeBgFragmentModelShowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.change_bg_fragment_model_show, parent, attachToParent);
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
