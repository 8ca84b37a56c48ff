package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * DataBinding of a volume preset row (layout audio_adapter_item).
 */
public class AudioItemBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.audio_icon, 1);
        VIEW_IDS.put(R.id.audio_name, 2);
        VIEW_IDS.put(R.id.audio_path, 3);
    }

    public final ImageView icon;

    public final TextView nameText;

    public final TextView pathText;

    public AudioItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private AudioItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.pathText = (TextView) bindings[3];
        root.setTag(this);
    }

    public static AudioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.audio_adapter_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new AudioItemBinding(null, root);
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
