package app.cleanup.sort

import app.dispatch.ValueObserver
import com.vellafen.module.mediaClean.VideoCleanFragment

class ButtonStateObserver<T> constructor(val fragment: VideoCleanFragment) : ValueObserver<T>
{
	override fun onChanged(o: T)
	{
		if ((o as List<*>).isEmpty())
		{
			VideoCleanFragment.accessBinding(fragment).primaryButton.isClickable = false
			VideoCleanFragment.accessBinding(fragment).primaryButton.alpha = .5f
			VideoCleanFragment.accessBinding(fragment).secondaryButton.isClickable = false
			VideoCleanFragment.accessBinding(fragment).secondaryButton.alpha = .5f
		}
		else
		{
			VideoCleanFragment.accessBinding(fragment).primaryButton.isClickable = true
			VideoCleanFragment.accessBinding(fragment).primaryButton.alpha = 1.0f
			VideoCleanFragment.accessBinding(fragment).secondaryButton.isClickable = true
			VideoCleanFragment.accessBinding(fragment).secondaryButton.alpha = 1.0f
		}
	}
}
