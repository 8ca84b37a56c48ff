/*
 * Abstract binding base that keeps a layout's RecyclerView in a final public field and passes the
 * remaining arguments to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object bindingComponent, final View root, final int localFieldId, final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldId);
        this.recyclerView = recyclerView;
    }

}
