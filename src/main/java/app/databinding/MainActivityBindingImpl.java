/*
 * Binds the main screen layout with no variables. The constructor maps views into a three-slot
 * array, and dirtyFlags tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.R;

/**
 * 主界面布局的 DataBinding 实现。
 */
public class MainActivityBindingImpl extends MainActivityBindingBase {

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int scope) {
        // No observable fields exist, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single dirty bit and then calling requestRebind schedules
            // executeBindings, which clears the bit again.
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
     * Maps view ids to slots in the mapped bindings array: pager to 1 and bottom tab to 2, while
     * slot 0 holds the layout passed on as the bar layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.pager, 0x01);
        VIEW_IDS.put(R.id.bottom_tab, 0x02);
    }

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BottomNavigationView) bindings[2],
                (ConstraintLayout) bindings[0],
                (ViewPager) bindings[1]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
