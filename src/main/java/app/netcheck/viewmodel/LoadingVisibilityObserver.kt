/*
 * Observes a Boolean value. When TextBuilderUtil.callBoolean accepts it, a call is made on the
 * loading text view with 0. Otherwise, if that view is visible, the whole content root is made
 * invisible.
 */
package app.netcheck.viewmodel

import android.view.View
import app.dispatch.ValueObserver
import app.guard.calls.TextBuilderUtil

class LoadingVisibilityObserver(private val binding: NetworkTestFragment):ValueObserver {
    override fun onChanged(value: Any?) {
        if (TextBuilderUtil.callBoolean(byteArrayOf(), 187, value as Boolean)){
            TextBuilderUtil.callWithInt(byteArrayOf(), 45, binding.binding.content.tvLoading, 0)

        }else{
            if (binding.binding.content.tvLoading.visibility==View.VISIBLE){
                // 0可视 4隐藏
                binding.binding.content.getRoot().visibility=View.INVISIBLE

            }
        }
    }
}
