/*
 * Abstract data binding for a tab item, holding its icon, label, badge text and badge views as
 * final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 标签项布局的 DataBinding 抽象基类。
 */
public abstract class TabItemBindingBase extends ViewDataBinding {

    public final TextView badgeTextView;

    public final View badgeView;

    public final ImageView tabIconView;

    public final TextView tabTextView;

    public TabItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView badgeTextView,
            View badgeView,
            ImageView tabIconView,
            TextView tabTextView) {
        // Each view argument is stored unchanged; the subclass decides which mapped slot feeds
        // which field.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeTextView = badgeTextView;
        this.badgeView = badgeView;
        this.tabIconView = tabIconView;
        this.tabTextView = tabTextView;
    }

}
