/*
 * Abstract data binding for the main screen layout, exposing its bar layout view to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 主界面布局的 DataBinding 抽象基类。
 */
public abstract class MainActivityBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public MainActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomTab,
            ConstraintLayout barLayout,
            ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the three views passed in, only the bar layout is stored, as rootLayout; the tab and
        // pager views are not kept.
        this.rootLayout = barLayout;

    }
}
