package app.binding

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Sets an activity's content to a binding layout and returns its binding. */
object LayoutBinder {

    fun bindLayout(activity: Activity, layoutId: Int): ViewDataBinding =
        DataBindingUtil.setContentView(activity, layoutId)
}
