/*
 * Binds a tab item layout with no variables. The constructor maps views into a five-slot array
 * using VIEW_IDS, hands slots 1 to 4 to the base class and keeps slot 0 as rootLayout. dirtyFlags
 * tracks pending rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * 标签项布局的 DataBinding 实现。
 */
public class TabItemBindingImpl extends TabItemBindingBase {

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int scope) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    /**
     * Slot numbers here must match the casts in the private constructor: 1 is the icon, 2 the
     * label, 3 the badge text and 4 the badge view.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.item_tab_iv, 0x01);
        VIEW_IDS.put(R.id.item_tab_tv, 0x02);
        VIEW_IDS.put(R.id.item_tab_badge_tv, 0x03);
        VIEW_IDS.put(R.id.item_tab_badge_view, 0x04);
    }
    // views
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so the binding reports pending work until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public TabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private TabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (View) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's view tag once mapping is done, then tags the root with this
        // binding so it can be looked up from the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
