/*
 * Hosts a native ad in a given view group with no activity, so getActivity is always null; tag
 * matching uses equality with the last tag set.
 */
package ads.nativead.hostimpl

import android.app.Activity
import android.view.ViewGroup
import ads.nativead.host.NativeHost
import app.util.text.codec.bytes.ByteDecoder

class ViewGroupHost(private val parent: ViewGroup) : NativeHost {
    override fun getParent(): ViewGroup {
        return this.parent
    }

    override fun getActivity(): Activity? {
        return null
    }

    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    /**
     * Removes every child of the parent, including any ad view added there, so the group is left
     * empty for reuse.
     */
    override fun close() {
        this.parent.removeAllViews()
    }

    private companion object {
        init {
            // decoded once on class load; the result is not used
            ByteDecoder.decode(byteArrayOf(), 153)
        }
    }
}
