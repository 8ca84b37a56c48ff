/*
 * Abstracts where a native ad is shown: a parent view group, an optional activity, and tag
 * matching.
 */
package ads.nativead.host

import android.app.Activity
import android.view.ViewGroup

interface NativeHost {
    fun getParent(): ViewGroup?
    fun getActivity(): Activity?
    fun setTag(tag: Any)
    fun matchesTag(tag: Any): Boolean
    fun close()
}
