/*
 * Hosts a native ad in an activity, using the window's content view as the parent and keeping one
 * tag that is compared by equality.
 */
package ads.nativead.hostimpl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ads.nativead.host.NativeHost

class ActivityHost(private val activity: Activity): NativeHost {
    override fun getParent(): ViewGroup? {
        return activity.findViewById<View>(android.R.id.content) as? ViewGroup
    }

    override fun getActivity(): Activity {
        return activity
    }
    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    /**
     * Nothing is released here; the activity's views are left as they are.
     */
    override fun close() {
    }
}
