/*
 * When invoked, logs a dismiss event whose detail depends on the owning fragment's sort mode (2, 4
 * or any other value), then posts 0x40 to the view model's modeEvents.
 */
package app.cleanup.sort

import app.analytics.EventLogger
import kotlin.jvm.internal.Lambda

class ImageCleanEnableLambda constructor(val owner: CleanDocumentFragment) : Lambda<Unit>(0), () -> Unit
{
	override fun invoke()
	{
		val sortMode = CleanDocumentFragment.viewModelOf(owner).sortMode
		val event: String = when (sortMode)
		{
			2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
			4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
			else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
		}
		EventLogger.logDismiss(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 40), event)
		CleanDocumentFragment.viewModelOf(owner).modeEvents.postValue(0x40)
	}
}
