package app.lib.scenes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.view.PreviewView;

import androidx.databinding.ViewDataBinding;

import app.lib.scenes.R;
import app.widget.SeekSlider;

/**
 * DataBinding of the magnifier page (layout magnifier_fragment).
 */
public class FragmentMagnifierBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.preview, 1);
        VIEW_IDS.put(R.id.close, 2);
        VIEW_IDS.put(R.id.save, 3);
        VIEW_IDS.put(R.id.mode, 4);
        VIEW_IDS.put(R.id.gallery, 5);
        VIEW_IDS.put(R.id.light_level, 6);
        VIEW_IDS.put(R.id.step_level, 7);
        VIEW_IDS.put(R.id.flashlight_toggle, 8);
        VIEW_IDS.put(R.id.flashlight_button, 9);
    }

    public final PreviewView preview;

    public final ImageView close;

    public final ImageView save;

    public final ImageView mode;

    public final ImageView gallery;

    public final SeekSlider lightLevel;

    public final SeekSlider stepLevel;

    public final FrameLayout flashlightToggle;

    public final View flashlightButton;

    public FragmentMagnifierBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private FragmentMagnifierBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.preview = (PreviewView) bindings[1];
        this.close = (ImageView) bindings[2];
        this.save = (ImageView) bindings[3];
        this.mode = (ImageView) bindings[4];
        this.gallery = (ImageView) bindings[5];
        this.lightLevel = (SeekSlider) bindings[6];
        this.stepLevel = (SeekSlider) bindings[7];
        this.flashlightToggle = (FrameLayout) bindings[8];
        this.flashlightButton = (View) bindings[9];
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
