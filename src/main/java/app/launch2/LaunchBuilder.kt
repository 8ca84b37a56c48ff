/*
 * Collects options for opening a fragment inside HostActivity and then launches it. Callers set
 * the public fields directly or through the chained setters, then call launch. launch creates the
 * shared RouterHolder if needed and stores the fragment and options there under ExtraKeys. It
 * copies any non-empty extras bundle onto the intent and starts HostActivity through
 * DelegatingService. The title chooses the start path and is reported afterwards through
 * EventDispatcher.
 */
package app.launch2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.common.nav.route.store.RouterHolder
import app.device.os.build.SdkVersion
import app.config.async.DelegatingService
import app.proxy.cache.EventDispatcher
import app.search.history.SearchHistory
import secure.strings.StringDecoder
import shell.ui.host.HostActivity

class LaunchBuilder(@JvmField val context: Context, @JvmField val fragment: Fragment) {
    @JvmField
    var title: String = ""
    @JvmField
    var pending: Boolean = false
    @JvmField
    var showToolbar: Boolean = true
    @JvmField
    var logEnabled: Boolean = false
    @JvmField
    var extras: Bundle? = null
    @JvmField
    var extraFlags: Int = 0
    /**
     * 0x11 is Android's Gravity.CENTER, which is CENTER_VERTICAL (0x10) combined with
     * CENTER_HORIZONTAL (0x01).
     */
    @JvmField
    var gravity: Int = 0x11
    @JvmField
    var pageNumber: Int = 0
    @JvmField
    var startIndex: Int = 0
    @JvmField
    var pageSize: Int = 0
    @JvmField
    var pageCount: Int = 0

    fun setTitle(title: String): LaunchBuilder {
        this.title = title
        return this
    }

    /**
     * Parameters come in the order pageNumber, pageSize, startIndex, pageCount, which differs from
     * the field order, so positional callers must follow this signature.
     */
    fun setRange(pageNumber: Int, pageSize: Int, startIndex: Int, pageCount: Int): LaunchBuilder {
        this.pageNumber = pageNumber
        this.pageSize = pageSize
        this.startIndex = startIndex
        this.pageCount = pageCount
        return this
    }

    fun launch() {
        val intent = Intent(this.context, HostActivity::class.java)
        // The holder is created on the first launch and reused afterwards; the entries that are
        // put conditionally below are not cleared here.
        if (RouterHolder.instance == null) {
            RouterHolder.instance = RouterHolder(null)
        }
        val holder = RouterHolder.instance!!
        holder.put(ExtraKeys.fragmentKey, this.fragment)
        if (this.logEnabled) {
            holder.put(ExtraKeys.loggingKey, true)
        }
        holder.put(ExtraKeys.titleKey, this.title)
        holder.put(ExtraKeys.dataKey, this.pending)
        holder.put(ExtraKeys.enabledKey, this.showToolbar)
        // Both bounds are always written as 0, whatever the builder holds.
        holder.put(ExtraKeys.startKey, 0)
        holder.put(ExtraKeys.endKey, 0)
        holder.put(ExtraKeys.gravityKey, this.gravity)
        holder.put(ExtraKeys.pageKey, this.pageNumber)
        holder.put(ExtraKeys.extraFlagsKey, this.startIndex)
        holder.put(ExtraKeys.extrasKey, this.pageSize)
        holder.put(ExtraKeys.countKey, this.pageCount)
        if (this.extraFlags > 0) {
            holder.put(ExtraKeys.newTaskKey, true)
        }
        this.extras?.let { extras ->
            if (!extras.isEmpty) {
                intent.putExtras(extras)
            }
        }
        val packageName = ActionNames.packageKey
        // For example, a title equal to packageKey takes the startTask path with the extra flags.
        // Any other title, including the empty default, goes to startActivity.
        if (this.title == packageName) {
            if (SdkVersion.isO() && SdkVersion.apiLevel() >= 11) {
                intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            SearchHistory.attachSearchId(intent)
            DelegatingService.instance.startTask(this.context, intent)
        } else {
            SearchHistory.attachSearchId(intent)
            DelegatingService.instance.startActivity(this.context, intent)
        }
        val launchTitle = this.title
        // An empty title is replaced by a decoded fallback before it is reported.
        val trackedTitle = if (launchTitle.isNotEmpty()) launchTitle else StringDecoder.decode(byteArrayOf(), 213)
        val eventBytes = byteArrayOf()
        // Each byte is unmasked with the still masked byte before it; the first one with a fixed key.
        for (index in eventBytes.size - 1 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (49 xor eventBytes[0].toInt()).toByte()
        val eventName = String(eventBytes, Charsets.UTF_8)
        EventDispatcher.dispatchEvent(
            eventName,
            mapOf(StringDecoder.decode(byteArrayOf(), 90) to trackedTitle)
        )
    }
}
