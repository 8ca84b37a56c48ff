package app.changebg.edit.handler

import androidx.lifecycle.Observer
import app.background.edit.BackgroundEditActivity
import app.background.viewmodel.SegmentPortraitPicCoroutine
import app.base.state.launch
import app.core.data.ResultState
import app.media.MediaFile
import oO000Oo0.o00Oo.oo0O000

class ImagePathObserver<T>(
    private val activity: BackgroundEditActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        val state = t as ResultState?
        if (state != null && state.isSuccess()) {
            val imageFile = state.data as MediaFile?
            val viewModel = activity.mainViewModel
            val path = imageFile?.filePath!!
            viewModel.launch(oo0O000.o0Ooo000, function = SegmentPortraitPicCoroutine(viewModel, path))
        }
    }
}
