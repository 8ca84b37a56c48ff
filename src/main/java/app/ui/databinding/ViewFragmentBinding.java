/*
 * Binds the view fragment layout: mapBindings fills two slots, the FrameLayout in slot 1 goes to
 * the FrameBinding superclass, and the ConstraintLayout in slot 0 stays here. The binding carries
 * no variables. Its only state is the dirty flag, which construction and invalidateAll set to 1,
 * executeBindings clears and hasPendingBindings tests.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.photo.module.core.R;

public class ViewFragmentBinding extends FrameBinding{

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Puts the view with id R.id.view_fragment in slot 1, which the constructor casts to
        // FrameLayout.
        VIEWS_WITH_IDS.put(R.id.view_fragment, 1);
    }
    @NonNull
    public final ConstraintLayout constraintLayout;

    public ViewFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }
    private ViewFragmentBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used to find this view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clears the flag without touching any view, because the layout has no bound expressions.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
