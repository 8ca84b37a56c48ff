/*
 * Binds each posted Bucket into the fragment's layout holder, then handles every item in its
 * section by type. A type 1 item is graded by its size: the lowest grade logs an event and shows
 * the clean view, and any other grade groups the item's entries by entry type into Profile rows
 * that are passed to the presenter, the list updater and the header model. Items of any other type
 * are handed to presenter.setItemsForType.
 */
package app.clean.tx.ui

import android.view.View
import app.functional.Bucket
import app.functional.MediaEntry
import app.storage5.EventReporter
import dialog.options.Profile
import app.util.text.codec.ByteDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import app.dispatch.ValueObserver
import lib.text.StringDecoder

class CleanResultObserver(val fragment: TxCleanFragment) : ValueObserver {
    override fun onChanged(it: Any?) {
        // The cast throws if the posted value is null or not a Bucket.
        val data = it as Bucket
        fragment.layoutHolder.bind(fragment.layoutHolder.context, data)
        data.section?.items?.forEach { profile ->
            when (profile.type) {
                1 -> {
                    val presenter = fragment.presenter
                    val updater = CleanListUpdater(this)
                    val size = profile.size
                    // For example, a size of 2000000 is between 1024000 and 52428800, so it is
                    // graded Health; Health and Warn both show the list.
                    val grade = if (size < 1024000L) {
                        TxUiHelper.GRADE.Perfect
                    } else if (size < 52428800L) {
                        TxUiHelper.GRADE.Health
                    } else {
                        TxUiHelper.GRADE.Warn
                    }
                    if (grade == TxUiHelper.GRADE.Perfect) {
                        // Nothing worth cleaning: report it and show the clean state instead of the list
                        val key = StringDecoder.decode(byteArrayOf(), 40)
                        // The event value depends on fragment.mode: one value for 2, one for 4 and
                        // one for any other mode.
                        val value = when (fragment.mode) {
                            2 -> StringDecoder.decode(byteArrayOf(), 197)
                            4 -> ByteDecoder.decode(byteArrayOf(), 196)
                            else -> ByteDecoder.decode(byteArrayOf(), 118)
                        }
                        EventReporter.instance.logEventWithValue(key, value)
                        presenter.binding.listLayout.visibility = View.GONE
                        presenter.binding.perfectView.visibility = View.VISIBLE
                    } else {
                        presenter.binding.listLayout.visibility = View.VISIBLE
                        presenter.binding.perfectView.visibility = View.GONE
                        // Clearing first stops a repeated onChanged from adding the same groups
                        // again.
                        presenter.items.clear()
                        // One group per entry type, holding the entries and their total size
                        val grouped = profile.entries?.groupBy { entry -> entry.type }
                        if (grouped != null) {
                            for ((key, entries) in grouped) {
                                val title = when (key) {
                                    1 -> presenter.titles?.type1Title
                                    4 -> presenter.titles?.type4Title
                                    else -> presenter.titles?.otherTitle
                                }
                                val list = ArrayList<MediaEntry>()
                                var totalSize = 0L
                                for (entry in entries) {
                                    // The group's total is the sum of each entry's offset; offsets
                                    // of 100 and 250 give 350.
                                    totalSize += entry.offset
                                    list.add(entry)
                                }
                                // A missing title becomes an empty string, so every group still
                                // gets a row.
                                presenter.items.add(Profile(true, title ?: "", totalSize, list))
                            }
                        }
                        presenter.setList(presenter.items)
                        updater.invoke(presenter.items)
                        presenter.headerModel.notifyDataSetChanged()
                    }
                }

                else -> {
                    // The non-null assertion throws if a non-type-1 item has a null type.
                    fragment.presenter.setItemsForType(profile.type!!, profile)
                }
            }
        }
    }
}
