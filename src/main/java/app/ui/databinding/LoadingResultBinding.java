/*
 * Concrete binding for the loading-result layout. Eleven view ids map to slots 1–11 of a 12-slot
 * array built by ViewDataBinding.mapBindings, and the private constructor casts those slots into
 * the base-class fields, with slot 0 as the root ConstraintLayout. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under a lock on this binding.
 * executeBindings only clears the flags, since nothing is bound.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widgets.RotateLoading;

import app.ui.ViewIds;
import androidx.databinding.DataBindingComponent;
import support.binding.R;

public class LoadingResultBinding extends LoadingResultBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so the binding counts as dirty until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(ViewIds.loadingResultToolbar, 1);
        viewIds.put(ViewIds.loadingResultBackIv, 2);
        viewIds.put(ViewIds.loadingResultTitle, 3);
        viewIds.put(ViewIds.loadingResultFirstScanIv, 4);
        viewIds.put(ViewIds.loadingResultTwoScanIv, 5);
        viewIds.put(ViewIds.loadingResultScanFaceIv, 6);
        viewIds.put(ViewIds.loadingResultScanFaceIcon, 7);
        viewIds.put(ViewIds.loadingResultScanProgressTv, 8);
        viewIds.put(ViewIds.loadingResultScanProgress, 9);
        viewIds.put(ViewIds.loadingResultScanProgressStateTv, 10);
        viewIds.put(ViewIds.loadingResultAd, 11);
    }

    public LoadingResultBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: one slot for the root plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private LoadingResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[11], (AppCompatImageButton) bindings[2], (RotateLoading) bindings[4], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (ProgressBar) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[1], (RotateLoading) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind, after every field has been
        // assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // binding's monitor.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }


    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

}
