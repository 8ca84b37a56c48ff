package app.cleanup.junkdetail;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.R;

/**
 * DataBinding of layout scenes_item_host_delay.
 */
public class HostDelayBinding extends ViewDataBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.delay_text, 3);
        VIEW_IDS.put(R.id.progress, 4);
        VIEW_IDS.put(R.id.tv_status, 5);
    }

    public final ImageView icon;

    public final TextView title;

    public final TextView delayText;

    public final ProgressBar progress;

    public final TextView statusText;

    public HostDelayBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private HostDelayBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.delayText = (TextView) bindings[3];
        this.progress = (ProgressBar) bindings[4];
        this.statusText = (TextView) bindings[5];
        root.setTag(this);
    }

    public static HostDelayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scenes_item_host_delay, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HostDelayBinding(null, root);
    }

    public static HostDelayBinding bind(View view) {
        return new HostDelayBinding(null, view);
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
