/*
 * Reacts to a change by reading the current selection from the fragment's SortViewModel, storing
 * its entries on the fragment, and switching between an empty placeholder and the media list. In
 * the empty case, the fragment's mode picks the placeholder text, the image and the logged select
 * event. Every call ends by regrouping on the first selected id.
 */
package app.cleanup.sort

import android.view.View
import app.analytics.EventLogger
import androidx.lifecycle.Observer
import app.cleanup.res.CleanupResources
import app.cleanup.viewmodel.SortViewModel
import app.util.context.resources2

class CleanListObserver<T> constructor(val fragment: MediaCleanFragment) : Observer<T>
{
	override fun onChanged(o: T)
	{
		// The observed value is ignored and the selection is read afresh; a null selection leaves
		// fragment.items null and takes the empty branch.
		val selection = (fragment.mModel as SortViewModel).selection
		fragment.items = selection?.entries
		val items = fragment.items
		if (items == null || items.isEmpty())
		{
			// A mode matching neither branch logs nothing and sets no text or image, but the empty
			// layout is still shown.
			when (fragment.mode)
			{
				oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 126) ->
				{
					// Sort modes 2 and 4 each pick their own event detail, and every other mode
					// uses the default one.
					val mode = (fragment.mModel as SortViewModel).sortMode
					val event: String = when (mode)
					{
						2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
						4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
						else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
					}
					EventLogger.logSelect(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 110), event)
					fragment.binding.emptyText.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 251)
					fragment.binding.emptyImage.setBackground(resources2.getDrawable(CleanupResources.cleanup_images_recycle_empty, null))
				}
				oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 150) ->
				{
					val mode = (fragment.mModel as SortViewModel).sortMode
					val event: String = when (mode)
					{
						2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
						4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
						else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
					}
					EventLogger.logSelect(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 182), event)
					fragment.binding.emptyText.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 144)
					fragment.binding.emptyImage.setBackground(resources2.getDrawable(CleanupResources.cleanup_video_recycle_empty, null))
				}
			}
			fragment.binding.emptyLayout.setVisibility(View.VISIBLE)
			fragment.binding.contentLayout.setVisibility(View.GONE)
			fragment.binding.rvMedia.setVisibility(View.GONE)
		}
		else
		{
			fragment.binding.emptyLayout.setVisibility(View.GONE)
			fragment.binding.contentLayout.setVisibility(View.VISIBLE)
			fragment.binding.rvMedia.setVisibility(View.VISIBLE)
		}
		// This runs on both branches, and selectedIds must hold at least one element or the index
		// access throws.
		fragment.regroup(fragment.selectedIds[0].toInt())
	}
}
