package app.main.feature.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.main.feature.wallpaper.R;

/**
 * DataBinding of a wallpaper category tab (layout wallpaper_fragment_tab).
 */
public class WallpaperTabBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.RecyclerView, 1);
    }

    public final androidx.recyclerview.widget.RecyclerView RecyclerView;

    public WallpaperTabBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private WallpaperTabBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.RecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        root.setTag(this);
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
