/*
 * Enables or dims the fragment's clean and scan buttons each time an observed list changes, so
 * both buttons can only be pressed while the list has entries.
 */
package app.cleanup.sort

import app.dispatch.ValueObserver
import com.vellafen.module.mediaClean.VideoCleanFragment

class ButtonStateObserver<T> constructor(val fragment: VideoCleanFragment) : ValueObserver
{
	override fun onChanged(o: Any?)
	{
		// The value is cast to List without a check, so a non-list value throws; an empty list
		// makes both buttons unclickable at half alpha.
		if ((o as List<*>).isEmpty())
		{
			VideoCleanFragment.accessBinding(fragment).cleanButton.isClickable = false
			VideoCleanFragment.accessBinding(fragment).cleanButton.alpha = .5f
			VideoCleanFragment.accessBinding(fragment).scanButton.isClickable = false
			VideoCleanFragment.accessBinding(fragment).scanButton.alpha = .5f
		}
		else
		{
			VideoCleanFragment.accessBinding(fragment).cleanButton.isClickable = true
			VideoCleanFragment.accessBinding(fragment).cleanButton.alpha = 1.0f
			VideoCleanFragment.accessBinding(fragment).scanButton.isClickable = true
			VideoCleanFragment.accessBinding(fragment).scanButton.alpha = 1.0f
		}
	}
}
