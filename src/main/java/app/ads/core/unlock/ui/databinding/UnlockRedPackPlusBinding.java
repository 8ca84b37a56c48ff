package app.ads.core.unlock.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.wvandroidutq.hdyctsalloy.R;

/**
 * DataBinding of the unlock red-packet ad page (layout ul__layout_unlock_red_pack_plus): two ad slots and a close button.
 */
public class UnlockRedPackPlusBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_container, 1);
        VIEW_IDS.put(R.id.subtitle_container, 2);
        VIEW_IDS.put(R.id.close_button, 3);
    }

    public final FrameLayout adContainer;
    public final FrameLayout titleContainer;
    public final FrameLayout subtitleContainer;
    public final ImageView closeButton;

    public UnlockRedPackPlusBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private UnlockRedPackPlusBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adContainer = (FrameLayout) bindings[0];
        this.titleContainer = (FrameLayout) bindings[1];
        this.subtitleContainer = (FrameLayout) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        root.setTag(this);
    }

    @Override
    public FrameLayout getRoot() {
        return (FrameLayout) super.getRoot();
    }

    public static UnlockRedPackPlusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ul__layout_unlock_red_pack_plus, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new UnlockRedPackPlusBinding(null, root);
    }

    public static UnlockRedPackPlusBinding bind(View view) {
        return new UnlockRedPackPlusBinding(null, view);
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
