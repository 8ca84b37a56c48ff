/*
 * Binds a camera screen layout to fields. A static table maps twelve view ids to slots 1–12, and
 * ViewDataBinding.mapBindings fills a 13-slot array from the root view. The private constructor
 * then casts each slot into the parent's fields and reads slot 0 as the root layout. The
 * dirty-flag methods only track whether a rebind is pending, because executeBindings sets no view
 * values.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.module_photo.widget.CameraMeasureFrameLayout;

import app.ui.ViewIds;
import androidx.databinding.DataBindingComponent;
import support.binding.R;

public class CameraBinding extends CameraFragmentBinding {
    /**
     * Filled once by the static block below. Slot 0 is not listed here; it is cast to the root
     * layout in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows it to 1.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(ViewIds.layout_camera_preview, 1);
        viewIds.put(ViewIds.rl_title_bar, 2);
        viewIds.put(ViewIds.btn_back, 3);
        viewIds.put(ViewIds.title, 4);
        viewIds.put(ViewIds.splash_light, 5);
        viewIds.put(ViewIds.camera_switch_button, 6);
        viewIds.put(ViewIds.face_iv, 7);
        viewIds.put(ViewIds.rl_beauty_tools, 8);
        viewIds.put(ViewIds.beauty_seek, 9);
        viewIds.put(ViewIds.gallery_button, 10);
        viewIds.put(ViewIds.camera_capture_button, 11);
        viewIds.put(ViewIds.face_beauty_button, 12);
    }

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot numbers. For
        // example, the seek bar at slot 9 is passed first.
        super(bindingComponent, root, 0, (SeekBar) bindings[9], (AppCompatImageButton) bindings[3], (ImageButton) bindings[11], (ImageButton) bindings[6], (ImageButton) bindings[12], (ImageView) bindings[7], (ImageButton) bindings[10], (CameraMeasureFrameLayout) bindings[1], (RelativeLayout) bindings[8], (RelativeLayout) bindings[2], (ImageButton) bindings[5], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Tagging the root with this binding lets data binding find the binding again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this)
        {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Clearing under the same lock that invalidateAll uses ends the pending state; no view
            // is touched.
            this.dirtyFlags = 0L;
        }


    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
