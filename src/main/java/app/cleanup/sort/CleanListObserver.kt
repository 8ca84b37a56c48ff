package app.cleanup.sort

import android.view.View
import app.analytics.EventLogger
import app.cleanup.module.DrawableIds
import app.util.context.AppContextKt
import app.dispatch.ValueObserver

class CleanListObserver<T> constructor(val fragment: MediaCleanFragment) : ValueObserver<T>
{
	override fun onChanged(o: T)
	{
		val selection = fragment.mModel.selection
		fragment.items = selection?.entries
		val items = fragment.items
		if (items == null || items.isEmpty())
		{
			when (fragment.mode)
			{
				oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 126) ->
				{
					val mode = fragment.mModel.sortMode
					val event: String = when (mode)
					{
						2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
						4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
						else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
					}
					EventLogger.logSelect(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 110), event)
					fragment.mBinding.emptyText.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 251)
					fragment.mBinding.emptyImage.setBackground(AppContextKt.getResources().getDrawable(DrawableIds.cleanup_images_recycle_empty, null))
				}
				oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 150) ->
				{
					val mode = fragment.mModel.sortMode
					val event: String = when (mode)
					{
						2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
						4 -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 196)
						else -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
					}
					EventLogger.logSelect(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 182), event)
					fragment.mBinding.emptyText.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 144)
					fragment.mBinding.emptyImage.setBackground(AppContextKt.getResources().getDrawable(DrawableIds.cleanup_video_recycle_empty, null))
				}
			}
			fragment.mBinding.emptyLayout.setVisibility(View.VISIBLE)
			fragment.mBinding.contentLayout.setVisibility(View.GONE)
			fragment.mBinding.recyclerView.setVisibility(View.GONE)
		}
		else
		{
			fragment.mBinding.emptyLayout.setVisibility(View.GONE)
			fragment.mBinding.contentLayout.setVisibility(View.VISIBLE)
			fragment.mBinding.recyclerView.setVisibility(View.VISIBLE)
		}
		MediaCleanFragment.regroup(fragment, fragment.selectedIds[0].toInt())
	}
}
