/*
 * Sets out callbacks for page lifecycle events. Attach and load receive a PageInfo, while detach,
 * unload and save receive an AdSlot. The remaining callbacks carry no page data.
 */
package app.transition.model

import android.content.Context
import app.ad.source.config.AdSlot

interface PageLifecycleListener {

    fun onAttach(context: Context, pageInfo: PageInfo)

    fun onDetach(context: Context, adSlot: AdSlot)

    fun onLoad(context: Context, pageInfo: PageInfo)

    fun onUnload(context: Context, adSlot: AdSlot)

    fun onSave(context: Context, adSlot: AdSlot)

    fun onVisibilityChanged(visible: Boolean)

    fun onCreate()

    fun onDestroy()

    fun onResume()

    fun onPause()
}
