package app.clean.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.clean.core.R;

/** DataBinding of layout cleanup_item_media_child. */
public class MediaBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.thumbnail, 1);
        VIEW_IDS.put(R.id.indicator, 2);
        VIEW_IDS.put(R.id.select_box, 3);
        VIEW_IDS.put(R.id.size_text, 4);
    }

    public final android.widget.ImageView thumbnail;
    public final android.view.View indicator;
    public final android.view.View selectBox;
    public final android.widget.TextView sizeText;

    public MediaBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private MediaBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.indicator = (android.view.View) bindings[2];
        this.selectBox = (android.view.View) bindings[3];
        this.sizeText = (android.widget.TextView) bindings[4];
        setRootTag(root);
    }

    public static MediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cleanup_item_media_child, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MediaBinding(null, root);
    }

    public static MediaBinding bind(View view) {
        return new MediaBinding(null, view);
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
