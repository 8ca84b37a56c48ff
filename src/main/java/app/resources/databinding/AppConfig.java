package app.resources.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.resources.R;

/** DataBinding of layout cleanup_item_child_document. */
public class AppConfig extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_icon, 1);
        VIEW_IDS.put(R.id.tv_name, 2);
        VIEW_IDS.put(R.id.tv_size, 3);
        VIEW_IDS.put(R.id.check_area, 4);
        VIEW_IDS.put(R.id.check_box, 5);
    }

    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvSize;
    public final android.widget.FrameLayout checkArea;
    public final android.view.View checkBox;

    public AppConfig(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private AppConfig(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvSize = (android.widget.TextView) bindings[3];
        this.checkArea = (android.widget.FrameLayout) bindings[4];
        this.checkBox = (android.view.View) bindings[5];
        setRootTag(root);
    }

    public static AppConfig inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_item_child_document, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AppConfig(null, root);
    }

    public static AppConfig bind(View view) {
        return new AppConfig(null, view);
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
