/*
 * Forwards every ServiceApi call to the implementation returned by ServiceRegistry, looking it up
 * again on each access rather than caching it, so a delegate that appears or disappears later is
 * picked up. With no delegate, the properties fall back to false, Settings2.Constants.defaults or
 * empty strings, and listener and lifecycle calls do nothing. Both start methods then launch the
 * intent themselves. The companion holds the single instance.
 */
package app.config.async

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ServiceRegistry

class DelegatingService private constructor() : ServiceApi {
    /**
     * A null lookup means no delegate; a non-null result that is not a ServiceApi throws
     * ClassCastException here.
     */
    val delegate get() = ServiceRegistry.navigate(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 64)) as ServiceApi?

    override val isEnabled get() = delegate?.isEnabled == true

    override val config get() = delegate?.config ?: Settings2.Constants.defaults

    override val displayName get() = delegate?.displayName ?: ""

    override val version get() = delegate?.version ?: ""

    override fun registerListener(listener: StringIntMapper) {
        delegate?.registerListener(listener)
    }

    override fun unregisterListener(listener: StringIntMapper) {
        delegate?.unregisterListener(listener)
    }

    override fun initialize(context: Context) {
        delegate?.initialize(context)
    }

    override fun shutdown() {
        delegate?.shutdown()
    }

    override fun onPause() {
        delegate?.onPause()
    }

    override fun startActivity(context: Context, intent: Intent) {
        // The fallback runs only when delegate is null, because the forwarded call otherwise
        // yields Unit. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, and this assignment
        // replaces any flags already set.
        delegate?.startActivity(context, intent) ?: context.startActivity(if (context is Activity) intent else intent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    override fun startTask(context: Context, task: Intent) {
        delegate?.startTask(context, task) ?: context.startActivity(if (context is Activity) task else task.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    companion object {
        val instance = DelegatingService()
    }

}
