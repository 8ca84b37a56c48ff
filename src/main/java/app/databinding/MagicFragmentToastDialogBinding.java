package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import app.R;

/**
 * DataBinding of layout magic_fragment_toast_dialog.
 */
public class MagicFragmentToastDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.lottie_view, 1);
        VIEW_IDS.put(R.id.tv_message, 2);
    }

    public final LottieAnimationView lottieView;
    public final TextView tvMessage;

    public MagicFragmentToastDialogBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private MagicFragmentToastDialogBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lottieView = (LottieAnimationView) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        root.setTag(this);
    }

    public static MagicFragmentToastDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magic_fragment_toast_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new MagicFragmentToastDialogBinding(null, root);
    }

    public static MagicFragmentToastDialogBinding bind(View view) {
        return new MagicFragmentToastDialogBinding(null, view);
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
