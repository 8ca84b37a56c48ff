/*
 * Keeps the junk sections and turns them into a flat row list and a byte total for the detail
 * screen. Click listeners change section and scene flags in place and then call refreshItems,
 * which publishes both LiveData values. onCleanupClick reads the same flags, collects the entries
 * of the enabled scenes and stores them in the shared router holder before opening the next scene.
 */
package scenes.junk.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.common.nav.route.store.RouterHolder
import app.junk.scenes.JunkCleanFragment
import app.ui.base2.BaseViewModel2
import app.functional.MediaEntry
import app.scenes.model.SceneSection
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class JunkDetailViewModel : BaseViewModel2() {

    val itemsLiveData = MutableLiveData<List<Any>>()

    val totalSizeLiveData = MutableLiveData<Long>()
    /**
     * Changed in place by the click listeners, and read fresh by every refresh and every cleanup.
     */
    val items: MutableList<SceneSection> by lazy {
        mutableListOf<SceneSection>()
    }

    /**
     * Adds up each entry's offset field, not a size field, so an empty list returns 0.
     */
    fun calculateTotalSize(scenes: List<MediaEntry>): Long {
        var size = 0L
        scenes.forEach {
            size += it.offset
        }
        return size
    }

    fun refreshItems() {
        val cacheSections = mutableListOf<Any>()
        var totalSize = 0L
        // A section's scenes follow it only when it is pinned. For example, A (pinned, scenes a1
        // and a2) and B (not pinned) give [A, a1, a2, B].
        items.forEach { section ->
            cacheSections.add(section)
            section.scenes?.let {
                if (section.pinned) {
                    cacheSections.addAll(it)
                }
            }

            // The total counts enabled scenes even when their section is not pinned, so collapsing
            // a section does not change the size.
            section.scenes?.forEach { state ->
                if (state.enabled) {
                    totalSize += state.source.size
                }
            }

        }
        itemsLiveData.setValue(cacheSections)
        totalSizeLiveData.setValue(totalSize)
    }

    /** Hands the checked kinds' files to the junk clean scene (10) and opens it; its steps delete them. */
    fun onCleanupClick(context: Context) {
        val chosen = ArrayList<MediaEntry>()
        items.forEach { section ->
            section.scenes?.forEach { state ->
                if (state.enabled) {
                    // An enabled scene whose entries are null adds nothing.
                    state.source.entries?.let { chosen.addAll(it) }
                }
            }
        }
        // Creates the shared holder if it does not exist yet, so the put below has a target.
        if (RouterHolder.instance == null) {
            RouterHolder.instance = RouterHolder(null)
        }
        RouterHolder.instance!!.put(JunkCleanFragment.JUNK_LIST_KEY, chosen)
        ScenesManager.instance.getSceneInstance(10)?.openScene(context)
    }

}
