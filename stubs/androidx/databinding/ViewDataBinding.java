// Stand-in for the data-binding runtime (no runtime is served): a binding holds its root view and
// the views found by id; the generated-style binding classes of the app extend it.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void requestRebind() {
        executeBindings();
    }

    public void executePendingBindings() {
        executeBindings();
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Marks the root view as bound to this binding (keyed tag, as the data-binding runtime does). */
    protected void setRootTag(View view) {
        view.setTag(cn.wvandroidutq.hdyctsalloy.R.id.dataBinding, this);
    }

    /** Observable property change; nothing observes bindings here. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void unbind() {
        if (root.getTag() == this) {
            root.setTag(null);
        }
    }

    /** Index 0 holds the root; each view whose id is in viewsWithIds, or tagged "binding_N", stands at its index. */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            mapViews(root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), -1);
        Object tag = view.getTag();
        boolean tagged = tag instanceof String && ((String) tag).startsWith("binding_");
        if (tagged) {
            index = Integer.parseInt(((String) tag).substring(8)); // a view without an id, bound by its tag
        }
        if ((tagged || view.getId() != View.NO_ID) && index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }
}
