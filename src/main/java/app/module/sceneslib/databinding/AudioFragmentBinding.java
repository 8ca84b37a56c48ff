package app.module.sceneslib.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;

import androidx.databinding.ViewDataBinding;

import app.module.sceneslib.R;

/**
 * DataBinding of the volume page (layout audio_fragment).
 */
public class AudioFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_bar, 1);
        VIEW_IDS.put(R.id.lottie_view, 2);
        VIEW_IDS.put(R.id.progress_text, 3);
        VIEW_IDS.put(R.id.reset_button, 4);
        VIEW_IDS.put(R.id.recycler_view, 5);
    }

    public final NewTitleBar titleBar;

    public final LottieAnimationView lottieView;

    public final TextView progressText;

    public final TextView resetButton;

    public final RecyclerView recyclerView;

    public AudioFragmentBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private AudioFragmentBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (NewTitleBar) bindings[1];
        this.lottieView = (LottieAnimationView) bindings[2];
        this.progressText = (TextView) bindings[3];
        this.resetButton = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        root.setTag(this);
    }

    public static AudioFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.audio_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AudioFragmentBinding(null, root);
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
