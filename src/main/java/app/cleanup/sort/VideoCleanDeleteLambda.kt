/*
 * When invoked, reads the owning fragment's sort mode to choose one of three event details, logs a
 * search event with it, then posts 8 to the model's modeEvents.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import com.vellafen.module.mediaClean.VideoCleanFragment
import kotlin.jvm.internal.Lambda

class VideoCleanDeleteLambda constructor(val owner: VideoCleanFragment) : Lambda<Unit>(0), () -> Unit
{
	override fun invoke()
	{
		val sortMode = VideoCleanFragment.accessModel(owner).sortMode
		val event: String = when (sortMode)
		{
			2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(-108, -59), 197)
			4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
			else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
		}
		EventLogger.logSearch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 203), event)
		// The value 8 sets this action apart from the enable action, which posts 4 after the same
		// event-detail choice.
		VideoCleanFragment.accessModel(owner).modeEvents.postValue(8)
	}
}
