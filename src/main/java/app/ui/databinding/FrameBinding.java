/*
 * Abstract binding base that passes the component, root view and field id to ViewDataBinding and
 * does not store the FrameLayout argument.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public FrameBinding(Object bindingComponent, final View root, final int localFieldId, final FrameLayout f) {
        super(bindingComponent, root, localFieldId);
    }

}
