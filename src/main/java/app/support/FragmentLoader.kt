/*
 * Shows a fragment in a container through a FragmentTransactor built on the given FragmentManager,
 * adding the fragment first when it is not yet attached, and commits straight away.
 */
package app.support

import android.util.Log
import androidx.fragment.app.Fragment
import app.text.codec.bytes.plain.TextDecoder
import androidx.fragment.app.FragmentManager
import shared.fragment.host.FragmentTransactor
import shared.strings.StringDecoder

object FragmentLoader {
    init {
        StringDecoder.decode(byteArrayOf(), 83)
    }

    fun loadFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        Log.i(TextDecoder.decode(byteArrayOf(), 34), StringDecoder.decode(byteArrayOf(), 159) + fragment + TextDecoder.decode(byteArrayOf(), 50) + containerId)
        Log.i(StringDecoder.decode(byteArrayOf(), 81), StringDecoder.decode(byteArrayOf(), 225) + fragment + TextDecoder.decode(byteArrayOf(), 98) + containerId)

        val transaction = FragmentTransactor(fragmentManager)
        // An already added fragment is shown instead of added again, because adding the same
        // instance twice makes FragmentManager throw.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // an empty tag adds the fragment without a tag
            transaction.add(containerId, fragment, if (tag.isEmpty()) null else tag)
        }
        transaction.commit()
    }
}
