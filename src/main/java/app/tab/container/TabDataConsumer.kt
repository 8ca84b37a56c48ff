/*
 * Applies a tab-load result to the owning fragment's container layout. A non-null fragment value
 * is placed into fragmentContainer through the child fragment manager. Otherwise the status layout
 * stays shown, with its progress hidden and the result's label as the message.
 */
package app.tab.container

import android.view.View
import androidx.fragment.app.Fragment
import app.functional.TaggedValue
import app.functional.ValueConsumer
import com.app.openlib.databinding.TabContainerBinding
import app.support.FragmentLoader
import com.shield.calls.helper.TextBuilderUtil

class TabDataConsumer<T>(@JvmField val fragment: BaseTabFragment) :
    ValueConsumer<TaggedValue<Any, String?>> {
    override fun accept(`object`: TaggedValue<Any, String?>) {
        // A missing value selects the error branch; a value that is not a Fragment throws on this
        // cast.
        val nextFragment: Fragment? = `object`.value as Fragment?
        if (nextFragment != null) {
            TextBuilderUtil.callWithView(
                byteArrayOf(),
                215,
                (fragment.binding as TabContainerBinding).statusLayout,
                8
            )

            TextBuilderUtil.callWithContainer(
                byteArrayOf(),
                210,
                (fragment.binding as TabContainerBinding).fragmentContainer,
                FragmentLoader.instance,
                fragment.childFragmentManager,
                nextFragment,
                ""
            )
        } else {
            fragment.showLayout()

            // 处理错误情况
            (fragment.binding as TabContainerBinding).progressView.visibility = View.GONE
            (fragment.binding as TabContainerBinding).messageText.text = `object`.label ?: ""
        }
    }
}
